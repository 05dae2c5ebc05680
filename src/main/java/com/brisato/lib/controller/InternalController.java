/*
 * Hands out one ControllerService per Context, cached in the inherited mControllerServiceMap and
 * built lazily while holding a lock on that map. The two overloads differ only in which
 * ControllerServiceImpl constructor builds a missing entry.
 */
package com.brisato.lib.controller;

import android.content.Context;

public class InternalController extends Controller {

    public static ControllerService getControllerService(Context context) {
        if (context == null)
            return null;
        synchronized (mControllerServiceMap) {
            // The key is context.toString(), so a cached entry is reused whichever overload
            // created it. The internal flag matters only for the first creation.
            ControllerService controllerService = (ControllerService) mControllerServiceMap.get(context.toString());
            if (controllerService == null) {
                controllerService = new ControllerServiceImpl(context, 0);
                mControllerServiceMap.put(context.toString(), controllerService);
            }

            return controllerService;
        }
    }

    public static ControllerService getControllerService(Context context, boolean internal) {
        if (context == null)
            return null;

        synchronized (mControllerServiceMap) {
            ControllerService controllerService = (ControllerService) mControllerServiceMap.get(context.toString());
            if (controllerService == null) {
                controllerService = new ControllerServiceImpl(true, internal, context);
                mControllerServiceMap.put(context.toString(), controllerService);
            }

            return controllerService;
        }
    }
}
