// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

public interface zzcdm {
    void zza(boolean b);
}
