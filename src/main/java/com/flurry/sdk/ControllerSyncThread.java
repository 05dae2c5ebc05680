package com.flurry.sdk;

import com.brisato.lib.utils.BrisatoControllerService;
import com.brisato.lib.utils.MsgStatistic;
import com.brisato.lib.utils.PushPkgUnit;

import java.util.List;

/**
 * The command service's periodic check: reports each package unit's info to the push server and
 * uploads the saved statistics.
 */
public final class ControllerSyncThread extends Thread {
    public final BrisatoControllerService service;

    public ControllerSyncThread(BrisatoControllerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Without a unit manager the time stays old, so nothing counts as synced.
        if (service.pkgUnitManager == null) {
            return;
        }
        List units = service.pkgUnitManager.getAllUnits();
        for (int i = 0; i < units.size(); i++) {
            // Each unit is reported in turn, all with false.
            service.reportControllerInfo((PushPkgUnit) units.get(i), false);
        }
        MsgStatistic stats = service.statManager;
        if (stats != null) {
            stats.sendSavedOps();
        }
        // Stamped only after the reports and the upload have run.
        service.lastSyncTime = System.currentTimeMillis();
    }
}
