// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

public class zzfic {
    public Object zzb(zzfbs a, zzfbg b, boolean c, String label, String value, Object d) { return null; }
}
