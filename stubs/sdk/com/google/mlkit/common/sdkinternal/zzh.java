// Stand-in: only what the sdk sources use.
package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.Executor;

public enum zzh implements Executor {
    INSTANCE;
    public void execute(Runnable r) {}
}
