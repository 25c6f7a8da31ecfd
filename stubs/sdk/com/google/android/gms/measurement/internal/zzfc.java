// Stand-in: only what the sdk sources use.
package com.google.android.gms.measurement.internal;

import java.util.Map;

public interface zzfc {
    void zza(String s, int i, Throwable t, byte[] b, Map m);
}
