// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_language_id;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public class zzkr {
    public static zzx zzb;
    public zzkr zzf;
    public SharedPrefManager zzg;
    public Task zzi;
    public Object zzd, zze, zzk;
    public void zza(zzku e) {}
}
