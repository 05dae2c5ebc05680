package com.welsavel.ignite.authenticator.callbacks;

import com.welsavel.ignite.authenticator.listeners.internal.OneDtListener;

/**
 * The callback the Ignite service answers through; it hands the OneDT or the error to its listener.
 */
public final class AuthenticatorCallback {

    public final OneDtListener listener;

    public AuthenticatorCallback(OneDtListener listener) {
        this.listener = listener;
    }

    public final void onOneDtReceived(String data) {
        // Both calls pass straight through to the listener on the caller's thread.
        listener.onOneDtReceived(data);
    }

    public final void onOneDtError(String error) {
        listener.onOneDtError(error);
    }
}
