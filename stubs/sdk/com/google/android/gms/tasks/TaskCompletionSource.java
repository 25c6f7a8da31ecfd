// Stand-in: only what the sdk sources use.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    public Task<T> zza;
}
