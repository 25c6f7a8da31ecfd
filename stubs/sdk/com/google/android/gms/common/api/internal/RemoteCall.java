// Stand-in: only what the sdk sources use.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall<A, B> {
    void accept(A a, B b) throws RemoteException;
}
