// Stand-in: only what the sdk sources use.
package com.google.android.gms.ads.internal;

public class zzi {
    public zzi zzi;
    public void zzd(int i, long j) {}
    public void zzh(int i, long j, Object a, Object b, Object c, String s) {}
}
