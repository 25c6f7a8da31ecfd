// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.mlkit_translate;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class zzpp {
    public final Context zze;
    public final Map<String, String> zzl = new HashMap<>();
    public zzpp(Context c) { zze = c; }
}
