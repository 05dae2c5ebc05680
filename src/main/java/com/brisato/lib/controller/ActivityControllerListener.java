package com.brisato.lib.controller;

/**
 * For {@link GeneralControllerActivity}: once its service is ready, the arrow set on the Activity is
 * the cursor's and the mouse-start key shows or hides the cursor.
 */
public class ActivityControllerListener implements ControllerService.OnControllerSeviceListener, OnKeyListener {

    public GeneralControllerActivity activity;

    @Override
    public void onControllerServiceReady(boolean isBound) {
        // Without a service, the key listener is never installed, so no controller keys reach this
        // listener.
        if (activity.mControllerService == null) {
            return;
        }
        // A resource id of 0 or below leaves the service's own cursor image.
        if (activity.mArrowId > 0) {
            activity.mControllerService.getCursorService().setCursorResource(activity.mArrowId);
        }
        activity.mControllerService.setKeyListener(this);
    }

    @Override
    public void onControllerKeyDown(int playerOrder, int keyCode, ControllerKeyEvent event) {
        // This acts on key down only and ignores playerOrder. When the Activity has no cursor
        // service, the start key goes to the exit manager like any other key.
        if (keyCode == activity.mMouseStartKey && activity.mCursorService != null) {
            if (activity.mCursorService.isCursorShow()) {
                activity.mCursorService.hideCursor();
            } else {
                activity.mCursorService.createCursor();
            }
        } else if (activity.exitManager != null) {
            activity.exitManager.handleKeyEvent(keyCode, event.getAction());
        }
    }

    @Override
    public void onControllerKeyUp(int playerOrder, int keyCode, ControllerKeyEvent event) {
    }
}
