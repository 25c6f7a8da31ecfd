// Stand-in: only what the sdk sources use.
package com.google.android.gms.measurement.internal;

public class zzke {
    public zzgk zzs;
    public zzeq zzb;
    public void zza() {}
    public void zzg() {}
    public zzq zzO(boolean b) { return null; }
    public void zzQ() {}
    public void zzR(Runnable r) {}
}
