// Stand-in: only what the sdk sources use.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import java.io.InputStream;

public class zzo {
    public static String zza(Context c, String name, long off, int len) { return null; }
    public static String zza(InputStream in, long off, int len) { return null; }
}
