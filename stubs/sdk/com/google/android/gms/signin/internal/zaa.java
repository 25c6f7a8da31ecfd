// Stand-in: only what the sdk sources use.
package com.google.android.gms.signin.internal;

import android.os.Parcelable;

public class zaa {
    public static Parcelable.Creator<zaa> CREATOR;
}
