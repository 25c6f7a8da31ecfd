// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_translate;

public class zzmo {
    public String zzd;
}
