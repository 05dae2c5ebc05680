package com.brisato.lib.utils;

/**
 * Result of a server request: its task id, token and state (11 running, 0 done, -1 failed).
 */
public interface ResultListener {
    /**
     * Called with the same task id and token for each state change.
     */
    void onResult(int taskId, String token, int state, BaseTask task);
}
