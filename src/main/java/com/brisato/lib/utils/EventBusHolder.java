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
        if(!(owner.started))
            return;
        else if(hander == null)
            new CmdDispatchTask(1, this, bundle).run();
        else
            hander.post(new CmdDispatchTask(1, this, bundle));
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
