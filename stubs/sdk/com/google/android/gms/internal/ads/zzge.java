// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

import android.os.Handler;

public class zzge {
    public zzge(Object owner, Handler h, zzgf cb) {}
}
