// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class zzdwn {
    public Map zzb;
    public void zza(Map m, boolean b) {}
}
