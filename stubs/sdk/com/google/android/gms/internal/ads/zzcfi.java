// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

public class zzcfi {
    public static void zzh(String msg, Throwable t) {}
}
