// Stand-in: only what the sdk sources use.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    public static String getAnonymousAppDeviceGUID(Context c) { return null; }
}
