/*
 * Defines the command-service Binder interface and its stub, which unpacks each incoming
 * transaction, calls the matching method on the local implementation and writes the reply.
 * asInterface returns a same-process object directly and wraps any other binder in a proxy. Every
 * handled call writes the no-exception header first and its result after it. Nullable Bundles
 * travel as an int flag, followed by the Bundle when the flag is non-zero.
 */
package com.brisato.lib.utils;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICmdService extends IInterface {

	boolean checkPackage(String pkgName) throws RemoteException;

	void dispatchEvent(Bundle bnd) throws RemoteException;

	void registerListener(CmdServiceListener lis) throws RemoteException;

	void unregisterListener(CmdServiceListener lis) throws RemoteException;

	Bundle[] sendCommands(int cmd, Bundle bnd) throws RemoteException;

	Bundle queryBundle(int requestType, long requestId) throws RemoteException;

	Bundle[] queryBundles(int requestType) throws RemoteException;

	Bundle sendCommand(int cmd, Bundle bnd) throws RemoteException;

	abstract class ICmdServiceStub extends Binder implements ICmdService {
		private static final String DESCRIPTOR = "com.brisato.lib.utils.IBrisatoCmdService";

		/**
		 * Cast an IBinder object into an ICmdService interface, generating a
		 * proxy if needed.
		 */
		public static ICmdService asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// A null binder gives null; a local object is used only if it implements ICmdService,
			// otherwise a proxy over the raw binder is made.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null))) {
				if (iin instanceof ICmdService) {
					return (ICmdService) iin;
				}
			}
			BrisatoCmdServiceProxy proxy = new BrisatoCmdServiceProxy();
			proxy.remote = obj;
			return proxy;
		}

		public ICmdServiceStub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_registerListener: {
				// enforceInterface checks that the caller wrote this descriptor first and throws
				// SecurityException if not; each call case below begins with it.
				data.enforceInterface(DESCRIPTOR);
				// The listener arrives as a strong binder and is wrapped through the listener
				// stub, so a remote client's listener becomes a proxy the service can call back.
				CmdServiceListener _lis = CmdServiceListener.CmdServiceListenerStub
						.asInterface(data.readStrongBinder());
				this.registerListener(_lis);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_unregisterListener: {
				data.enforceInterface(DESCRIPTOR);
				CmdServiceListener _lis = CmdServiceListener.CmdServiceListenerStub
						.asInterface(data.readStrongBinder());
				this.unregisterListener(_lis);
				reply.writeNoException();
				return true;
			}

			case TRANSACTION_checkPackage: {
				data.enforceInterface(DESCRIPTOR);
				String pkgName = data.readString();
				boolean _result = this.checkPackage(pkgName);
				reply.writeNoException();
				// The boolean is sent as an int, 1 for true and 0 for false.
				reply.writeInt(((_result) ? (1) : (0)));
				return true;
			}
			case TRANSACTION_dispatchEvent: {
				data.enforceInterface(DESCRIPTOR);
				Bundle _arg0;
				if ((0 != data.readInt())) {
					_arg0 = Bundle.CREATOR.createFromParcel(data);
				} else {
					_arg0 = null;
				}
				this.dispatchEvent(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_queryBundles: {
				data.enforceInterface(DESCRIPTOR);
				int type = data.readInt();
				Bundle[] bundles = this.queryBundles(type);
				reply.writeNoException();
				// writeTypedArray writes -1 for a null array, otherwise the length and then each
				// element behind its own null flag; flag 1 marks the data as a return value.
				reply.writeTypedArray(bundles, 1);
				return true;
			}
			case TRANSACTION_queryBundle: {
				data.enforceInterface(DESCRIPTOR);
				int type = data.readInt();
				long taskId = data.readLong();
				Bundle bundle = this.queryBundle(type, taskId);
				reply.writeNoException();
				// Same null-flag convention as incoming Bundles: 1 followed by the Bundle, or 0
				// alone.
				if (bundle != null) {
					reply.writeInt(1);
					bundle.writeToParcel(reply, 1);
				} else {
					reply.writeInt(0);
				}
				return true;
			}
			
			case TRANSACTION_sendCommand: {
				data.enforceInterface(DESCRIPTOR);
				int _arg0 = data.readInt();
				Bundle _argBundle;
				if (0 != data.readInt()) {
					_argBundle = Bundle.CREATOR.createFromParcel(data);
				} else {
					_argBundle = null;
				}
				Bundle bnd = sendCommand(_arg0, _argBundle);
				reply.writeNoException();
				if (bnd != null) {
					reply.writeInt(1);
					bnd.writeToParcel(reply, 1);
				} else {
					reply.writeInt(0);
				}
				return true;
			}
			case TRANSACTION_sendCommands: {
				data.enforceInterface(DESCRIPTOR);
				int _arg0 = data.readInt();
				Bundle _argBundle;
				if (0 != data.readInt()) {
					_argBundle = Bundle.CREATOR.createFromParcel(data);
				} else {
					_argBundle = null;
				}
				Bundle[] arr = sendCommands(_arg0, _argBundle);
				reply.writeNoException();
				reply.writeTypedArray(arr, 1);
				return true;
			}

			}
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Codes run from FIRST_CALL_TRANSACTION plus 0 to plus 7 but are declared out of order:
		 * dispatchEvent is +2 and checkPackage is +3. Callers must send the same numbers.
		 */
		static final int TRANSACTION_registerListener = (IBinder.FIRST_CALL_TRANSACTION);
		static final int TRANSACTION_unregisterListener = (IBinder.FIRST_CALL_TRANSACTION + 1);

		static final int TRANSACTION_checkPackage = (IBinder.FIRST_CALL_TRANSACTION + 3);

		static final int TRANSACTION_dispatchEvent = (IBinder.FIRST_CALL_TRANSACTION + 2);

		static final int TRANSACTION_sendCommands = (IBinder.FIRST_CALL_TRANSACTION + 7);
		static final int TRANSACTION_sendCommand = (IBinder.FIRST_CALL_TRANSACTION + 6);
		
		static final int TRANSACTION_queryBundles = (IBinder.FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_queryBundle = (IBinder.FIRST_CALL_TRANSACTION + 5);
	}
}
