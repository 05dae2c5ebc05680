// Stand-in for Play services' RemoteCall.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall<T, R> {
    void accept(T client, R source) throws RemoteException;
}
