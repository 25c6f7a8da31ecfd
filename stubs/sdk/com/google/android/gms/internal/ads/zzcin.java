// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

import androidx.camera.core.impl.Quirks;

public class zzcin extends zzayi {
    public zzcin(Object a, zzayi b, Object c, Object d, zzciz e, Quirks q) {}
}
