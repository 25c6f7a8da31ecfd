// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

public class zzmm {
    public SparseArray zze;
}
