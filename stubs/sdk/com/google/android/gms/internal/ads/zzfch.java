// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

public class zzfch {
    public void zza(Object o) {}
}
