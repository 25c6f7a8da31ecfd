// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.base;

import android.os.Parcel;
import android.os.Parcelable;

public class zac {
    public static <T> T zaa(Parcel p, Parcelable.Creator<T> c) { return null; }
}
