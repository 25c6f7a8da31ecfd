// Stand-in: only what the sdk sources use.
package com.google.android.gms.ads.internal.client;

public class zzdr {}
