// Stand-in: only what the sdk sources use.
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

public interface zzeq {
    byte[] zzu(zzaw e, String s) throws RemoteException;
}
