// Stand-in for GameAnalytics core's GAThreading: blocks run in order on one background thread.
package com.gameanalytics.sdk.threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GAThreading {
    private static final ExecutorService thread = Executors.newSingleThreadExecutor();

    public static void performTaskOnGAThread(IBlock block) {
        thread.execute(block::execute);
    }
}
