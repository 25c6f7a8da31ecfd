// Stand-in: only what the sdk sources use.
package com.google.android.gms.ads.nativead;

public class NativeAdView {}
