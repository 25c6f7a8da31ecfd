// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_language_id_bundled;

import android.os.Parcel;
import android.os.Parcelable;

public class zzk implements Parcelable.Creator {
    public Object createFromParcel(Parcel p) { return null; }
    public Object[] newArray(int n) { return null; }
}
