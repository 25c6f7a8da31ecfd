// Stand-in: only what the sdk sources use.
package com.google.mlkit.nl.translate.internal;

import com.google.android.gms.internal.mlkit_translate.zzoo;

public class zzam {
    public zzoo zzb;
}
