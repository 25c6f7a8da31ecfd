// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

import java.io.InputStream;

public class zzbdj {
    public zzbdj(InputStream in, boolean a, boolean b, long v, boolean c) {}
}
