// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

import android.util.SparseBooleanArray;

public class zzy {
    public SparseBooleanArray zza;
    public int zza(int i) { return 0; }
    public int zzb() { return 0; }
}
