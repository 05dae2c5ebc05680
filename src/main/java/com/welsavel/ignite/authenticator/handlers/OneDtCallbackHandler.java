/*
 * Receives the outcome of a OneDT request through the OneDtListener methods and records it on the
 * shared IgniteSession. A non-empty payload is saved through the session's storage, parsed, and
 * published as the session's entity and, when a manager callback is set, on that callback cast to
 * IgniteManager. An empty payload or an error sets the session's errorOccurred flag and logs; only
 * the empty-payload case also tracks a RAW_ONE_DT_ERROR event. With no session set, both methods
 * return at once.
 */
package com.welsavel.ignite.authenticator.handlers;

import android.text.TextUtils;

import com.welsavel.ignite.authenticator.IgniteManager;
import com.welsavel.ignite.authenticator.OneDtEntity;
import com.welsavel.ignite.authenticator.callbacks.AuthenticatorCallback;
import com.welsavel.ignite.authenticator.decorator.IgniteSession;
import com.welsavel.ignite.authenticator.events.ErrorCode;
import com.welsavel.ignite.authenticator.events.EventTracker;
import com.welsavel.ignite.authenticator.events.EventType;
import com.welsavel.ignite.authenticator.listeners.internal.OneDtListener;
import com.welsavel.ignite.authenticator.logger.IgniteLogger;
import com.welsavel.ignite.cl.aidl.IIgniteServiceAPI;

/**
 * This is the callback that is called when the OneDT is returned.
 */

public final class OneDtCallbackHandler implements OneDtListener {

    public AuthenticatorCallback callbackHandler;
    public IgniteSession decorator;
    /*
    * Kept by this handler but not used by it.
    * */
    public IIgniteServiceAPI serviceApi;
    public OneDtCallbackHandler(IIgniteServiceAPI serviceApi, IgniteSession decorator) {
        this.decorator = decorator;
        // Each handler builds its own AuthenticatorCallback, constructed with a reference to this
        // handler.
        this.callbackHandler = new AuthenticatorCallback(this);
        this.serviceApi = serviceApi;
    }


    @Override
    public final void onOneDtReceived(String data) {
        if(decorator == null){
            return;
        }

        // TextUtils.isEmpty treats both null and "" as empty, so either one takes the error path
        // and never reaches storage or the parser.
        if (TextUtils.isEmpty(data)) {
            IgniteLogger.debug("%s : on one dt error", "OneDTAuthenticator");

            decorator.errorOccurred.set(true);

            if (decorator.managerCallback != null) {
                IgniteLogger.error("%s : on one dt error : %s", "IgniteManager", "One DT is empty");
            }

            EventTracker.track(EventType.RAW_ONE_DT_ERROR,
                           "error_code",
                           ErrorCode.ONE_DT_EMPTY_ENTITY.getCode());
        } else {
            // Saving happens before parsing, so the raw string is persisted even if the parse step
            // fails afterwards.
            decorator.storage.save(data);

            OneDtEntity oneDT = decorator.parser.parse(data);
            decorator.oneDtEntity = oneDT;

            // The manager callback must be an IgniteManager; any other implementation makes the
            // cast below throw ClassCastException.
            if (decorator.managerCallback != null) {
                IgniteLogger.debug("%s : setting one dt entity", "IgniteManager");
                ((IgniteManager) decorator.managerCallback).oneDtEntity = oneDT;
            }
        }
    }

    @Override
    public final void onOneDtError(String error) {
        if(decorator == null){
            return;
        }

        IgniteLogger.debug("%s : on one dt error", "OneDTAuthenticator");

        // Unlike the empty-payload path, no event is tracked here, and the error text reaches the
        // log only when a manager callback is set.
        decorator.errorOccurred.set(true);

        if (decorator.managerCallback != null) {
            IgniteLogger.error("%s : on one dt error : %s", "IgniteManager", error);
        }
    }
}
