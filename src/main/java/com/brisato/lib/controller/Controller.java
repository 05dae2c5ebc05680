/*
 * Hands out ControllerService instances: one cached instance per context, keyed by the context's
 * toString(), or a fresh uncached one from the no-argument factory. removeControllerService drops
 * a cache entry, so the next lookup for that context builds a new service.
 */
package com.brisato.lib.controller;

import android.content.Context;

import java.util.Hashtable;
import java.util.Map;

public class Controller {


    /**
     * SDK VERSION
     */
    public static final int SDK_VERSION = 260;

    /**
     * 存储所有Context对应的ControllerService
     */
    protected static Map mControllerServiceMap = new Hashtable();

    /**
     * 移除缓存里面，Context对应的ControllerService。
     *
     * @param c
     */
    public static synchronized void removeControllerService(Context c) {
        if (c == null)
            return;
        synchronized (mControllerServiceMap) {
            mControllerServiceMap.remove(c.toString());
        }
    }

    /**
     * 生成一个新的ControllerService对象。
     *
     * @return ControllerService
     */
    public static ControllerService getControllerService() {
        // Not stored in the map, so each call returns a separate instance that has had init() run
        // on it.
        ControllerServiceImpl controllerService = new ControllerServiceImpl();
        controllerService.init();
        return controllerService;
    }

    /**
     * 通过Context来获取ControllerService，同样的Context返回同一个ControllerService。
     *
     * @param c 传人的上下文
     * @return 同样的Context返回同一个ControllerService
     */
    public static synchronized ControllerService getControllerService(Context c) {
        ControllerService controllerService = null;
        if (c == null)
            return null;

        synchronized (mControllerServiceMap) {
            // Contexts are matched by toString() rather than by reference, so two contexts with
            // equal strings share one service.
            controllerService = (ControllerService) mControllerServiceMap.get(c.toString());
            if (controllerService == null) {
                controllerService = new ControllerServiceImpl(c);
                mControllerServiceMap.put(c.toString(), controllerService);
            }
        }

        return controllerService;
    }
}
