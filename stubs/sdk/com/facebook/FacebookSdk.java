// Stand-in: only what the sdk sources use.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static Context getApplicationContext() { return null; }
}
