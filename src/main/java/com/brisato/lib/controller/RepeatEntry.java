package com.brisato.lib.controller;

/**
 * Whether a player holds a repeating key.
 */
public class RepeatEntry {

    public final Object lock = new Object();
    /**
     * Shared across threads: read and write it only while holding lock.
     */
    public boolean pressed;
}
