// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class zzdwb {
    public Map zza;
}
