// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

public class zzoe {
    public static Object zzb(String s) { return null; }
}
