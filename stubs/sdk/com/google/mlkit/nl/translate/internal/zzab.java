// Stand-in: only what the sdk sources use.
package com.google.mlkit.nl.translate.internal;

import com.google.android.gms.common.internal.GmsLogger;

public class zzab {
    public static GmsLogger zzb;
    public zzab zzc;
    public zzy zzd;
    public Object zze;
    public Object zzb() { return null; }
    public void zzg() {}
}
