package com.brisato.lib.utils;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

public final class UpdateServiceConnection implements ServiceConnection {
    public CmdServiceManager owner;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ICmdService asInterface = ICmdService.ICmdServiceStub.asInterface(service);
        CmdServiceManager owner1 = owner;
        owner1.remoteService = asInterface;
        ICmdService remoteService = owner1.remoteService;
        if (remoteService != null) {
            try {
                remoteService.registerListener(owner1.callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        owner.isBound = true;
        if (owner.remoteService != null && owner.serviceReadyListener != null) {
            owner.serviceReadyListener.onServiceReady();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        owner.serviceConnection = null;
        owner.remoteService = null;
        owner.isBound = false;
    }
}
