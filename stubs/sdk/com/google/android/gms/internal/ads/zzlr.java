// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzdr;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class zzlr {
    public zzlr(Context c, AdFormat f, zzdr r) {}
    public void zzb(QueryInfoGenerationCallback cb) {}
}
