// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.measurement;

public class zzjb {
    private final byte[] b;
    public zzjb(byte[] b) { this.b = b; }
    public int zzd() { return b.length; }
    public byte zza(int i) { return b[i]; }
}
