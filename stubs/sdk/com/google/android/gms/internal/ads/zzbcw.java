// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

public class zzbcw {
    public Object getService() { return null; }
    public boolean zzp() { return false; }
}
