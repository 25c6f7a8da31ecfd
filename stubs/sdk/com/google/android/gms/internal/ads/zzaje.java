// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

public class zzaje {
    public Object zza, zzb, zzc, zzd, zze, zzf, zzh, zzj, zzk;
    public zzaje(int kind) {}
}
