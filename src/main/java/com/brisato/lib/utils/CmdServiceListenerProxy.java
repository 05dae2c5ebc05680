package com.brisato.lib.utils;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The service's side of a client callback that lives in another process.
 */
public final class CmdServiceListenerProxy implements CmdServiceListener {
    /**
     * Must match the stub's descriptor, or the remote side rejects the call.
     */
    private static final String DESCRIPTOR = "com.brisato.lib.utils.IBrisatoCmdServiceListener";
    /**
     * Must be set before any call.
     */
    IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public String getPackage() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // Flags 0 make a two-way call, so the caller blocks until the other process answers.
            remote.transact(CmdServiceListenerStub.TRANSACTION_getPackage, data, reply, 0);
            // Rethrows an exception the remote side wrote into the reply.
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onCommandResult(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (bundle != null) {
                // A presence flag, 1 or 0, precedes the bundle, matching how the stub reads it.
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            remote.transact(CmdServiceListenerStub.TRANSACTION_onCommandResult, data, reply, 0);
            reply.readException();
        } finally {
            // Recycled in finally, so the parcels go back to the pool even when transact throws.
            reply.recycle();
            data.recycle();
        }
    }
}
