// Stand-in: only what the sdk sources use.
package com.google.android.gms.ads;

public class AdFormat {}
