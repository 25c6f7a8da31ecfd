// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;
import com.google.android.gms.internal.mlkit_common.zzlo;

public class zzjt {
    public static zzp zzb;
    public zzjt zzf;
    public SharedPrefManager zzg;
    public Task zzi;
    public Object zzd, zze, zzk;
    public void zza$1(zzlo e) {}
}
