// Stand-in: only what the sdk sources use.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzls {
    void zza(String appId, String name, Bundle params);
}
