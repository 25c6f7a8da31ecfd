// Stand-in: only what the sdk sources use.
package com.google.android.gms.common.internal;

public class GmsLogger {
    public Object zza, zzb;
    public static GmsLogger zzf(Object o) { return null; }
    public void d(String tag, String msg) {}
    public void w(String tag, String msg) {}
}
