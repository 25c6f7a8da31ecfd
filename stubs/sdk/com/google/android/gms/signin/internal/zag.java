// Stand-in: only what the sdk sources use.
package com.google.android.gms.signin.internal;

import android.os.Parcelable;

public class zag {
    public static Parcelable.Creator<zag> CREATOR;
}
