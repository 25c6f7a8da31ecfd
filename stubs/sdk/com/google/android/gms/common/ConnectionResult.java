// Stand-in: only what the sdk sources use.
package com.google.android.gms.common;

import android.os.Parcelable;

public class ConnectionResult {
    public static Parcelable.Creator<ConnectionResult> CREATOR;
}
