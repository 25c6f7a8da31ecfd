// Stand-in: only what the sdk sources use.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailabilityLight {
    public static GoogleApiAvailabilityLight zza;
    public int isGooglePlayServicesAvailable(Context c, int v) { return 0; }
}
