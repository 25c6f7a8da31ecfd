// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_translate;

public class zzlb {
    public zzlb(Object o) {}
}
