// Stand-in: only what the sdk sources use.
package com.google.android.gms.measurement.internal;

public class zzey {
    public zzey zzd, zze, zzf, zzg, zzh, zzi, zzj, zzk, zzl;
    public void zza(String s) {}
    public void zzb(String s, Object a) {}
    public void zzc(String s, Object a, Object b) {}
    public void zzd(String s, Object a, Object b, Object c) {}
}
