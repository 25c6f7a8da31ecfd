// Stand-in: only what the sdk sources use.
package com.google.android.gms.tasks;

public class zzb {
    public Task zza;
}
