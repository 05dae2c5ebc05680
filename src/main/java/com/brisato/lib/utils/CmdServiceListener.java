/*
 * Defines the callback that a command-service client exposes over Binder, with a stub that turns
 * incoming transactions into calls on onCommandResult and getPackage. asInterface returns the
 * local object when the binder lives in the same process and otherwise wraps it in a proxy, so
 * callers get one interface either way.
 */
package com.brisato.lib.utils;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback interface through which the command service reaches its clients.
 */

public interface CmdServiceListener extends IInterface{
	
	void onCommandResult(Bundle bundle) throws RemoteException;
	
	String getPackage() throws RemoteException;
	
	
	abstract class CmdServiceListenerStub extends Binder implements CmdServiceListener{
		private static final String DESCRIPTOR = "com.brisato.lib.utils.IBrisatoCmdServiceListener";
		/**
         * Cast an IBinder object into a CmdServiceListener
         * interface, generating a proxy if needed.
         */
		public static CmdServiceListener asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null))) {
				if (iin instanceof CmdServiceListener) {
					return (CmdServiceListener) iin;
				}
			}
			CmdServiceListenerProxy proxy = new CmdServiceListenerProxy();
			proxy.remote = obj;
			return proxy;
		}
		
		public CmdServiceListenerStub() {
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
			// A leading int of zero marks a null Bundle; any other value means the Bundle follows
			// in the parcel.
			case TRANSACTION_onCommandResult: {
				data.enforceInterface(DESCRIPTOR);
				Bundle _arg0;
				if ((0 != data.readInt())) {
					_arg0 = Bundle.CREATOR.createFromParcel(data);
				} else {
					_arg0 = null;
				}
				this.onCommandResult(_arg0);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_getPackage: {
				data.enforceInterface(DESCRIPTOR);
				// The reply carries the no-exception header before the string, so the reading side
				// must read them in that order.
				String result  = getPackage();
				reply.writeNoException();
				reply.writeString(result);
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}
		
		/**
		 * getPackage takes the first call code and onCommandResult the next one; both ends of the
		 * channel must use this numbering.
		 */
		static final int TRANSACTION_onCommandResult = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_getPackage = (IBinder.FIRST_CALL_TRANSACTION);
	}

}
