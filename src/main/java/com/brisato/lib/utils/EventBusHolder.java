package com.brisato.lib.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

public final class EventBusHolder extends CmdServiceListener.CmdServiceListenerStub {
    public final CmdServiceManager owner;
    public EventBusHolder(CmdServiceManager owner1) {
        owner = owner1;
    }
    @Override
    public void onCommandResult(Bundle bundle) {
        CmdServiceManager owner = this.owner;
        Handler hander = owner.mHandler;
        if(hander == null || !(owner.started))
            return;
        else
            hander.post(new EventRunnable(1, this, bundle));
    }

    @Override
    public String getPackage(){
        Context context = owner.mContext;
        if(context == null)
            return "";
        else
            return context.getPackageName();
    }
}
