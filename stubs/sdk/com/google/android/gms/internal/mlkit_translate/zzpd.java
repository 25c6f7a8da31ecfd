// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_translate;

import com.google.android.gms.common.internal.GmsLogger;

public class zzpd {
    public static GmsLogger zza;
}
