// Stand-in: only what the sdk sources use.
package com.google.mlkit.nl.languageid;

import android.os.Parcel;

public class zza {
    public static int zza(Parcel p, int id) { return 0; }
    public static void zzb(Parcel p, int start) {}
    public static void writeString(Parcel p, int id, String s, boolean b) {}
    public static void writeFloatObject(Parcel p, int id, Float f, boolean b) {}
}
