// Stand-in: only what the sdk sources use.
package com.google.android.gms.tasks;

import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.signin.internal.zak;

public class zzi implements Runnable {
    public zzi(zact c, zak r) {}
    public void run() {}
}
