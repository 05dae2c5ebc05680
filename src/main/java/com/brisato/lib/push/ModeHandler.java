package com.brisato.lib.push;

import android.view.KeyEvent;

import com.brisato.lib.controller.ControllerKeyEvent;
import com.brisato.lib.controller.ControllerService;
import com.brisato.lib.utils.BrisatoRecomdService;

/**
 * One view that InfoActivity hosts, chosen by its "view" extra.
 */
public interface ModeHandler {
	/**
	 * InfoActivity drives the view through these calls: services, then display, keys and release.
	 */
	void setControllerService(ControllerService service);

	void setRecomdService(BrisatoRecomdService service);

	void showPushInfo();

	boolean isPersistent();

	boolean handleKeyEvent(KeyEvent event);

	boolean handleControllerKey(ControllerKeyEvent event);

	void releaseResources();
}
