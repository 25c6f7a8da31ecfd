// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public class zzfej {
    public final ArrayDeque<zzfei> zzd = new ArrayDeque<>();
    public Object zze;
    public int zzf;
    public void zzh() {}
}
