// Stand-in: only what the sdk sources use.
package com.google.android.gms.appset;

public class AppSetIdInfo {
    public AppSetIdInfo(String id, int scope) {}
}
