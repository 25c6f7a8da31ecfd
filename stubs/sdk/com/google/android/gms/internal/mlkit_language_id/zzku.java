// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_language_id;

public class zzku {
    public Object zza, zzb;
    public String zzb() { return null; }
}
