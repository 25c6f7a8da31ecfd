// Stand-in: only what the sdk sources use.
package com.google.android.gms.measurement.internal;

public class zzgb {
    public zzgk zzs;
}
