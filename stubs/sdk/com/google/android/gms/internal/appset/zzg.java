// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.appset;

import android.os.IBinder;

public class zzg {
    public IBinder zza;
    public String zzb;
}
