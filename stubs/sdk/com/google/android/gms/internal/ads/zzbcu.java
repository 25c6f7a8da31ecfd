// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

import java.io.InputStream;

public class zzbcu {
    public long zza() { return 0; }
    public InputStream zzc() { return null; }
    public boolean zzd() { return false; }
    public boolean zze() { return false; }
    public boolean zzf() { return false; }
    public boolean zzg() { return false; }
}
