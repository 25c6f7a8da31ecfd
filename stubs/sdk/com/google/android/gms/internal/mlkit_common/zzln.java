// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_common;

import com.google.mlkit.common.sdkinternal.ModelType;

public class zzln {
    public int zza() { return 0; }
    public ModelType zzb() { return null; }
    public Object zzc() { return null; }
    public Object zzd() { return null; }
    public String zze() { return null; }
    public boolean zzf() { return false; }
    public boolean zzg() { return false; }
}
