/*
 * Client side of a Binder interface. Each method writes the interface token and its arguments into
 * a Parcel, calls transact on the remote binder with a transaction code from ICmdServiceStub, and
 * rethrows any exception the remote side recorded. It then reads the result from the reply Parcel.
 * Calls use flag 0, so the caller blocks until the other process answers. The remote field must be
 * set before any call. Both Parcels are recycled in finally blocks, so results are read before
 * they are returned. A nullable Bundle travels as an int flag (1 present, 0 absent), followed by
 * the Bundle's own parcel form when present.
 */
package com.brisato.lib.utils;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BrisatoCmdServiceProxy implements ICmdService {

    /**
     * Every transaction goes through this binder and asBinder returns it, so it must be assigned
     * before any method runs or transact throws NullPointerException.
     */
    public IBinder remote;

    @Override
    public final void registerListener(CmdServiceListener listener)
            throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token goes first so the receiving side can check which interface is called. This
            // string must match the one the stub expects, and every method here writes it before
            // its arguments.
            data.writeInterfaceToken("com.brisato.lib.utils.IBrisatoCmdService");
            IBinder iBinder = null;
            // A null listener is sent as a null binder. Otherwise the listener's binder object
            // goes across, so the other process gets a reference it can call back on.
            if (listener != null) {
                iBinder = listener.asBinder();
            }
            data.writeStrongBinder(iBinder);
            remote.transact(ICmdServiceStub.TRANSACTION_registerListener, data, reply, 0);
            // If the remote method recorded an exception in the reply, readException rethrows it
            // here, before any result is read.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void unregisterListener(CmdServiceListener listener)
            throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.brisato.lib.utils.IBrisatoCmdService");
            IBinder iBinder = null;
            if (listener != null) {
                iBinder = listener.asBinder();
            }
            // Same layout as registerListener: the token, then the listener binder or null.
            data.writeStrongBinder(iBinder);
            remote.transact(ICmdServiceStub.TRANSACTION_unregisterListener, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void dispatchEvent(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.brisato.lib.utils.IBrisatoCmdService");
            // The presence flag lets the reader know whether a Bundle follows: 1 and then the
            // Bundle's fields, or 0 alone for null.
            if (bundle != null) {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            remote.transact(ICmdServiceStub.TRANSACTION_dispatchEvent, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean checkPackage(String pkgName) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.brisato.lib.utils.IBrisatoCmdService");
            data.writeString(pkgName);
            remote.transact(ICmdServiceStub.TRANSACTION_checkPackage, data, reply, 0);
            reply.readException();
            // The boolean comes back as an int, and any nonzero value means true.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final Bundle[] queryBundles(int requestType) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.brisato.lib.utils.IBrisatoCmdService");
            data.writeInt(requestType);
            remote.transact(ICmdServiceStub.TRANSACTION_queryBundles, data, reply, 0);
            reply.readException();
            // createTypedArray returns null when the remote side wrote a length of -1, so callers
            // must handle a null array as well as an empty one.
            return reply.createTypedArray(Bundle.CREATOR);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final Bundle queryBundle(int requestType, long requestId) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.brisato.lib.utils.IBrisatoCmdService");
            data.writeInt(requestType);
            data.writeLong(requestId);
            remote.transact(ICmdServiceStub.TRANSACTION_queryBundle, data, reply, 0);
            reply.readException();
            // The reply uses the same presence flag as requests. 0 means the remote returned null
            // and no Bundle follows.
            if (reply.readInt() != 0) {
                return Bundle.CREATOR.createFromParcel(reply);
            }
            return null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final Bundle sendCommand(int command, Bundle data) throws RemoteException {
        // Stays null unless the reply's presence flag is nonzero.
        Bundle bundle = null;
        Parcel request = Parcel.obtain();
        Parcel parcel = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.brisato.lib.utils.IBrisatoCmdService");
            // Argument order must match the order the stub reads them: the command int, then the
            // flag, then the optional Bundle.
            request.writeInt(command);
            if (data != null) {
                request.writeInt(1);
                data.writeToParcel(request, 0);
            } else {
                request.writeInt(0);
            }
            this.remote.transact(ICmdServiceStub.TRANSACTION_sendCommand, request, parcel, 0);
            parcel.readException();
            if (parcel.readInt() != 0) {
                bundle = Bundle.CREATOR.createFromParcel(parcel);
            }
            return bundle;
        } finally {
            parcel.recycle();
            request.recycle();
        }
    }

    @Override
    public final Bundle[] sendCommands(int command, Bundle data) throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel parcel = Parcel.obtain();
        try {
            request.writeInterfaceToken("com.brisato.lib.utils.IBrisatoCmdService");
            request.writeInt(command);
            if (data != null) {
                request.writeInt(1);
                data.writeToParcel(request, 0);
            } else {
                request.writeInt(0);
            }
            // Differs from sendCommand only in the transaction code and in reading an array
            // instead of one optional Bundle.
            this.remote.transact(ICmdServiceStub.TRANSACTION_sendCommands, request, parcel, 0);
            parcel.readException();
            return parcel.createTypedArray(Bundle.CREATOR);
        } finally {
            parcel.recycle();
            request.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        // Returns the remote binder itself, so passing this proxy to another Binder call hands
        // over the remote reference.
        return this.remote;
    }

}
