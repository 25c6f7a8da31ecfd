// Stand-in: only what the sdk sources use.
package com.facebook.appevents;

import com.facebook.internal.AttributionIdentifiers;
import java.util.List;

public class SessionEventsState {
    public List<AppEvent> accumulatedEvents;
    public SessionEventsState(AttributionIdentifiers ids, String guid) {}
    public void addEvent(AppEvent e) {}
}
