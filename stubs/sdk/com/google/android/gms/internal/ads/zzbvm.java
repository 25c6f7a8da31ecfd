// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class zzbvm {
    public void zzf(Object e) throws RemoteException {}
}
