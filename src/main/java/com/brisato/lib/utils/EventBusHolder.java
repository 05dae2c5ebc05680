package com.brisato.lib.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

public final class EventBusHolder extends CmdServiceListener.CmdServiceListenerStub {
    public final CmdServiceManager owner;
    public EventBusHolder(CmdServiceManager owner) {
        this.owner = owner;
    }
    @Override
    public void onCommandResult(Bundle bundle) {
        CmdServiceManager owner = this.owner;
        Handler handler = owner.mHandler;
        if(!(owner.started))
            return;
        else if(handler == null)
            new CmdDispatchTask(1, this, bundle).run();
        else
            handler.post(new CmdDispatchTask(1, this, bundle));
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
