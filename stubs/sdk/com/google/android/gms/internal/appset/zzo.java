// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.appset;

import com.google.android.gms.tasks.TaskCompletionSource;

public class zzo extends zzb implements zze {
    public TaskCompletionSource zza;
    public zzo(TaskCompletionSource t) { zza = t; }
}
