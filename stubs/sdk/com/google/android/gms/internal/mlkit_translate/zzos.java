// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_translate;

import com.google.mlkit.common.sdkinternal.ModelType;

public class zzos {
    public int zza() { return 0; }
    public ModelType zzb() { return null; }
    public Object zzc() { return null; }
    public Object zzd() { return null; }
    public String zze() { return null; }
    public boolean zzg() { return false; }
}
