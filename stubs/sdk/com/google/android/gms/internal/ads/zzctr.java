// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

public class zzctr {
    public zzfbs zze;
    public zzfbg zzf;
    public zzfic zzg;
    public zzfch zzh;
}
