// Stand-in: only what the sdk sources use.
package com.google.android.gms.appset;

import android.os.Parcelable;

public class zzc {
    public static Parcelable.Creator<zzc> CREATOR;
    public String zza_2;
    public int zzb;
}
