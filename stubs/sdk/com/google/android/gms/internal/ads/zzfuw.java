// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

public interface zzfuw {
    void zza(Throwable t);
    void zzb(Object o);
}
