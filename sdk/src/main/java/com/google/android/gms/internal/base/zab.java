/*
 * Binder stub for sign-in callbacks. After checking the interface token, it reads each known
 * transaction's arguments from the parcel. Only code 8 acts on what it reads, posting the sign-in
 * response to the coordinator. Unknown codes return false without a reply, and handled codes write
 * an empty no-exception reply.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.zzi;

public class zab
extends Binder
implements IInterface {
    public zab(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above IBinder.LAST_CALL_TRANSACTION go to Binder first; if Binder declines one, it
        // reaches the switch and hits the default branch.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        // The cast requires this to be a zad, and code 8 further requires it to be a zact.
        com.google.android.gms.signin.internal.zad callbacks = (com.google.android.gms.signin.internal.zad) this;
        // unhandled calls still consume their arguments from the parcel
        switch (code) {
            default: {
                return false;
            }
            case 9: {
                zac.zaa(data, zag.CREATOR);
                break;
            }
            case 8: {
                zak response = zac.zaa(data, zak.CREATOR);
                zact coordinator = (zact) callbacks;
                // Posts a zzi carrying the coordinator and the response to coordinator.zac instead
                // of handling the response inline.
                coordinator.zac.post(new zzi(coordinator, response));
                break;
            }
            case 7: {
                zac.zaa(data, Status.CREATOR);
                zac.zaa(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 6: {
                zac.zaa(data, Status.CREATOR);
                break;
            }
            case 4: {
                zac.zaa(data, Status.CREATOR);
                break;
            }
            case 3: {
                zac.zaa(data, ConnectionResult.CREATOR);
                zac.zaa(data, com.google.android.gms.signin.internal.zaa.CREATOR);
                break;
            }
        }
        // Reached only by the handled codes, since the default branch has already returned false.
        reply.writeNoException();
        return true;
    }
}
