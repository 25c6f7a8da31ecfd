// Stand-in: only what the sdk sources use.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import com.google.android.gms.internal.measurement.zzcf;

public class zzhd {
    public zzgk zzs;
    public void zzS(zzcf c, byte[] b) {}
    public zzaw zzz(String a, String n, Bundle b, String o, long t, boolean x, boolean y) { return null; }
}
