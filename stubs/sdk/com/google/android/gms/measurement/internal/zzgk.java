// Stand-in: only what the sdk sources use.
package com.google.android.gms.measurement.internal;

import android.content.Context;

public class zzgk {
    public Context zze;
    public zzey zzay() { return null; }
    public zzke zzt() { return null; }
    public zzhd zzv() { return null; }
}
