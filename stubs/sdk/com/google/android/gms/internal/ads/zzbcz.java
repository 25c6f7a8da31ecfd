// Stand-in: only what the sdk sources use.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbcz {
    zzbcu zzf(zzbcx r) throws RemoteException;
    zzbcu zzg(zzbcx r) throws RemoteException;
}
