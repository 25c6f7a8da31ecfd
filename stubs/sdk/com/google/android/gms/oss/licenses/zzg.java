// Stand-in: only what the sdk sources use.
package com.google.android.gms.oss.licenses;

import com.google.android.gms.tasks.zzs;

public class zzg implements Runnable {
    public zzg(zzs s) {}
    public void run() {}
}
