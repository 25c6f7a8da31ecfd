// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

public interface zzcmt {
    void zza(zzcmz c);
}
