// Stand-in: only what the sdk sources use.
package com.google.android.gms.ads.internal;

public class zza {
    public Object zza, zzb, zzc, zzd, zze, zzf;
    public zza(int kind) {}
}
