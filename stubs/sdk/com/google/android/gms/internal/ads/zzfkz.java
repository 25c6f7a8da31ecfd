// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class zzfkz {
    public final BlockingQueue zzd = new LinkedBlockingQueue();
    public zzfkz(Context c, String key, String id) {}
    public static zzaly zza() { return null; }
}
