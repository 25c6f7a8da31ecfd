// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbyx {
    public static zzbyx zza(Context c) { return null; }
    public void zzd(Throwable t, String where) {}
}
