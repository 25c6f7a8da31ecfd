// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

public interface zzflv {
    void zza(int i, long j);
    void zzb(int i, long j, String s);
}
