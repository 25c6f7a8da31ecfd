/*
 * Safe-parcelable wrapper for a single nullable Float, written as field 1 inside one
 * length-patched header.
 */
package com.google.android.gms.internal.mlkit_language_id_bundled;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.mlkit.nl.languageid.zza;

public final class zzl
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzl> CREATOR = new zzm();
    public final Float zza_2;

    public zzl(Float value) {
        this.zza_2 = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // Overwrites n with the header start returned here; zza.zzb uses that position to record
        // the length once the field is written.
        n = zza.zza(parcel, 20293);
        zza.writeFloatObject(parcel, 1, this.zza_2, false);
        zza.zzb(parcel, n);
    }
}
