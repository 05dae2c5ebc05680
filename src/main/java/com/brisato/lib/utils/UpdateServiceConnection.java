package com.brisato.lib.utils;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

public final class UpdateServiceConnection implements ServiceConnection {
    public CmdServiceManager owner;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        owner.remoteService = ICmdService.ICmdServiceStub.asInterface(service);
        ICmdService remoteService = owner.remoteService;
        if (remoteService != null) {
            try {
                remoteService.registerListener(owner.callback);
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
