// Stand-in: only what the sdk sources use.
package com.google.android.gms.ads.interstitial;

public class InterstitialAdLoadCallback {}
