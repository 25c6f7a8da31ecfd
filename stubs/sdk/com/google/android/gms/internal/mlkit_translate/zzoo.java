// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_translate;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public class zzoo {
    public zzoo zzf;
    public SharedPrefManager zzg;
    public void zza(GmsLogger e) {}
    public Object zzg(String a, String b) { return null; }
    public String zzh() { return null; }
}
