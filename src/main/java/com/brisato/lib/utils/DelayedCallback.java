package com.brisato.lib.utils;

import com.brisato.lib.controller.ManagerHolder;

public final class DelayedCallback implements Runnable {
    public ManagerHolder owner;

    @Override
    public void run() {
        ControllerManager ctrlManager = (ControllerManager)owner.manager;
        if(ctrlManager.listener != null)
            ctrlManager.listener.onControllerLoaded();
    }
}
