// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.common.internal.GmsLogger;

public class zzlx {
    public static GmsLogger zza;
}
