// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.gms.ads.internal.client.zzdr;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class zzbrb {
    public zzbrb(Context c, String id) {}
    public void zza(zzdr r, InterstitialAdLoadCallback cb) {}
}
