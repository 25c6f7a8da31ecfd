// Stand-in: only what the sdk sources use.
package com.google.mlkit.common.sdkinternal;

public class MLTaskExecutor {
    public static Object zza;
}
