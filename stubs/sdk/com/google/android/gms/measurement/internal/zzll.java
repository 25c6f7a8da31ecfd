// Stand-in: only what the sdk sources use.
package com.google.android.gms.measurement.internal;

import java.util.Map;

public class zzll {
    public zzgk zzn;
    public zzll zzav() { return null; }
    public zzll zzaz() { return null; }
    public zzhd zzv() { return null; }
    public long currentTimeMillis() { return 0; }
    public void zzp(Runnable r) {}
    public void zzE(zzaw e, String appId) {}
    public void zzH(String s, int i, Throwable t, byte[] b, Map m) {}
}
