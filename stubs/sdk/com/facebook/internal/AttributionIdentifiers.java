// Stand-in: only what the sdk sources use.
package com.facebook.internal;

import android.content.Context;

public class AttributionIdentifiers {
    public static AttributionIdentifiers getAttributionIdentifiers(Context c) { return null; }
}
