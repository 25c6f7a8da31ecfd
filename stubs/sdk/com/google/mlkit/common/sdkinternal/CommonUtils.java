// Stand-in: only what the sdk sources use.
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.common.internal.GmsLogger;

public class CommonUtils {
    public static GmsLogger zza;
}
