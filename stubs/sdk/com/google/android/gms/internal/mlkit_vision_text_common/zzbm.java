// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_vision_text_common;

public class zzbm {
    public static zzbm zzi(Object[] tags, int n) { return null; }
}
