// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_translate;

public class zzpc {
    public static int[] $SwitchMap$com$google$mlkit$common$sdkinternal$ModelType;
}
