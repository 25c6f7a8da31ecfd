// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

import java.io.InputStream;
import java.io.PushbackInputStream;

public class zzbde extends PushbackInputStream {
    public zzbde(zzbdf f, InputStream in) { super(in); }
}
