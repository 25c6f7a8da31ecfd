// Stand-in: only what the sdk sources use.
package com.facebook.appevents;

import java.util.List;
import java.util.Map;

public class PersistedEvents {
    public Map<AccessTokenAppIdPair, List<AppEvent>> events;
}
