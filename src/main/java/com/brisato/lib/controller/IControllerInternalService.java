package com.brisato.lib.controller;

/**
 * The controller service with the settings the SDK's own screens use.
 */
public interface IControllerInternalService extends ControllerService {

    /**
     * Each setter turns one feature on or off. The push answer also carries the pushId it belongs
     * to.
     */
    void enableManageFullScreenMode(boolean enable);

    void setEnableL2R2(boolean enable);

    void setEnablePush(boolean enable);

    void setEnableTouchGame(boolean enable);

    /**
     * @param res 1 accepted, 0 declined
     */
    void handlePushViewRes(int res, int pushId);
}
