// Stand-in: only what the sdk sources use.
package com.google.android.gms.ads.nativead;

public class zzb {
    public Object zza;
    public zzb(int kind) {}
}
