// Stand-in: only what the sdk sources use.
package com.google.android.gms.appset;

import android.os.Parcel;

public class zza {
    public zza(String a, String b) {}
    public void writeToParcel(Parcel p, int f) {}
}
