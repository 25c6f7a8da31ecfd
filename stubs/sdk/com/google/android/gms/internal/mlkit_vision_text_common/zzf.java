// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_vision_text_common;

public class zzf {
    public int zza_2, zzb, zzc, zzd;
    public float zze;
}
