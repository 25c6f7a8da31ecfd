// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_common;

public class zzlo {
    public Object zza, zzb;
}
