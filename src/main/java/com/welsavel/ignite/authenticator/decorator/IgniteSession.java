package com.welsavel.ignite.authenticator.decorator;

import android.content.Context;

import com.welsavel.ignite.authenticator.OneDtEntity;
import com.welsavel.ignite.authenticator.parsers.OneDtParser;
import com.welsavel.ignite.encryption.storage.EncryptedStorage;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The state of one authentication: where the OneDT is stored, how it is parsed, and who is told.
 */
public final class IgniteSession {

    /**
     * Atomic, so threads can set and read it without a lock.
     */
    public final AtomicBoolean errorOccurred = new AtomicBoolean(false);
    public final Object managerCallback;
    public final EncryptedStorage storage;
    /**
     * One parser per session.
     */
    public final OneDtParser parser = new OneDtParser();
    public OneDtEntity oneDtEntity;

    public IgniteSession(Context context, Object managerCallback) {
        // The storage is bound to the context given here.
        this.storage = new EncryptedStorage(context);
        this.managerCallback = managerCallback;
    }
}
