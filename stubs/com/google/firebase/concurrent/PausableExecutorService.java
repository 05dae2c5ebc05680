// Stand-in for firebase-common's PausableExecutorService.
package com.google.firebase.concurrent;

import java.util.concurrent.ExecutorService;

public interface PausableExecutorService extends ExecutorService {
    boolean isPaused();

    void pause();

    void resume();
}
