/*
 * Receives the app set ID result over Binder and completes a pending task with it. Transaction 1
 * carries an optional Status and an optional ID parcel. A status code of zero or below resolves
 * the task with an AppSetIdInfo, and anything else fails it with an ApiException.
 */
package com.google.android.gms.internal.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public class zzb extends Binder implements IInterface {
    public zzb() {
        this.attachInterface((IInterface)this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above IBinder.LAST_CALL_TRANSACTION are system transactions left to Binder; if
        // Binder declines one, it falls through and is rejected by the code check below.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        // The instance must actually be a zzo, which is reached through zze, or these casts throw.
        zze callback = (zze) this;
        if (code != 1) {
            return false;
        }
        // Each optional value is preceded by an int flag, and 0 means absent. An absent Status
        // makes status.zzc throw NullPointerException.
        Status status = data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data);
        com.google.android.gms.appset.zzc idParcel = data.readInt() == 0 ? null
                : com.google.android.gms.appset.zzc.CREATOR.createFromParcel(data);
        zzo appSetCallback = (zzo) callback;
        AppSetIdInfo info = null;
        if (idParcel != null) {
            info = new AppSetIdInfo(idParcel.zza_2, idParcel.zzb);
        }
        TaskCompletionSource completionSource = appSetCallback.zza;
        // a non-positive status code means success
        if (status.zzc <= 0) {
            // info is null when no ID parcel was sent, so a success can complete the task with
            // null.
            completionSource.zza.zzb(info);
        } else {
            completionSource.zza.zza(new ApiException(status));
        }
        return true;
    }
}
