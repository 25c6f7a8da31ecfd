// Stand-in: only what the sdk sources use.
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.internal.ads.zzdwb;

public class zzz {
    public zzz zzq;
    public void zzd(String a, String b, zzdwb e) {}
}
