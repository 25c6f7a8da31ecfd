// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_translate;

public class zznt {
    public long zzb, zzc;
    public zznt zzd, zze, zzf;
    public int zzg;
    public Object zzd() { return null; }
}
