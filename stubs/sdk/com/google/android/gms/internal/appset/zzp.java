// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.appset;

public class zzp {}
