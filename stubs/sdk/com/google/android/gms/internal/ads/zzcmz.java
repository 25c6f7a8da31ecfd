// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

public class zzcmz {
    public void zzs(Object w, String s, String pkg) throws Exception {}
}
