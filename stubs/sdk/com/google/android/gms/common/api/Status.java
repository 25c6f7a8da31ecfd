// Stand-in: only what the sdk sources use.
package com.google.android.gms.common.api;

import android.os.Parcelable;

public class Status {
    public static Parcelable.Creator<Status> CREATOR;
    public int zzc;
}
