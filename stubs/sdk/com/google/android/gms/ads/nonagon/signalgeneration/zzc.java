// Stand-in: only what the sdk sources use.
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.internal.ads.zzdwb;
import java.util.ArrayDeque;

public class zzc {
    public void zzh(zzdwb e, ArrayDeque q, String name) {}
}
