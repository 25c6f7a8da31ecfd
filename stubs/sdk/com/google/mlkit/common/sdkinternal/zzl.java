// Stand-in: only what the sdk sources use.
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.zzke;
import com.google.android.gms.measurement.internal.zzq;
import java.util.concurrent.atomic.AtomicReference;

public class zzl implements Runnable {
    public zzl(zzke s, AtomicReference r, String a, String b, zzq q) {}
    public zzl(zzke s, String a, String b, zzq q, zzcf c) {}
    public void run() {}
}
