// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

public class zzciz {
    public Object zzd, zzr, zzs_2;
}
