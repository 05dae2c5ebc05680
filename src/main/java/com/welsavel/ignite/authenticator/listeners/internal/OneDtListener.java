package com.welsavel.ignite.authenticator.listeners.internal;

public interface OneDtListener {
    /**
     * Gets either the raw OneDT text or an error text.
     */
    void onOneDtReceived(String data);

    void onOneDtError(String error);
}
