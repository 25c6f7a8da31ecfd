// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

public class zzcxv {
    public Object zza, zzb, zzc, zzd, zze, zzf, zzg, zzh;
}
