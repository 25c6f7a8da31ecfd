// Stand-in: only what the sdk sources use.
package com.google.android.gms.oss.licenses;

import android.content.Context;

public class zzc {
    public Object zzg, packageName;
    public long zzaf;
    public int zzag;
    public String zzah;
    public static zzc zza(Context c, String pkg) { return null; }
}
