// Stand-in: only what the sdk sources use.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zzdr;

public class AdRequest {
    public zzdr zza;
}
