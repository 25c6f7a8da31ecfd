/*
 * Language-identification result with a language string and a float confidence, written as a safe
 * parcel: field 1 holds the string and field 2 the float, inside one header whose length is
 * patched at the end.
 */
package com.google.android.gms.internal.mlkit_language_id_bundled;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.mlkit.nl.languageid.zza;

public final class zzj
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzj> CREATOR = new zzk();
    public final float zzb;
    public final String zza_2;

    public zzj(String language, float confidence) {
        this.zza_2 = language;
        this.zzb = confidence;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The int parameter is reused to hold the header start position, which zza.zzb needs after
        // all fields are written to fill in the total length.
        n = zza.zza(parcel, 20293);
        zza.writeString(parcel, 1, this.zza_2, false);
        float f = this.zzb;
        // header of field 2 with a 4-byte payload
        parcel.writeInt(262146);
        parcel.writeFloat(f);
        zza.zzb(parcel, n);
    }
}
