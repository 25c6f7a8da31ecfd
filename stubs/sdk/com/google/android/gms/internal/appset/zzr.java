// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.appset;

import com.google.android.gms.tasks.Task;

public class zzr {
    public zzr zzb;
    public Task getAppSetIdInfo() { return null; }
}
