// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

public class zzcga {
    public void zzd(Object o) {}
    public void zze(Throwable t) {}
}
