// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_vision_text_common;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;
import com.google.android.gms.internal.mlkit_language_id.zzku;

public class zzmx {
    public static zzbm zzb;
    public zzmx zzf;
    public SharedPrefManager zzg;
    public Task zzi;
    public Object zzd, zze, zzk;
    public void zza$2(zzku e) {}
}
