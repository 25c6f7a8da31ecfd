// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_common;

import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public class zzll {
    public zzll zzf;
    public SharedPrefManager zzg;
    public void zza(zzlo e) {}
    public Object zzh(String a, String b) { return null; }
    public String zzi() { return null; }
}
