// Stand-in for GameAnalytics core's TaskRunner.
package com.gameanalytics.sdk.utilities;

import android.os.Handler;
import android.os.Looper;

public class TaskRunner {
    public static final Handler b = new Handler(Looper.getMainLooper());

    public interface Callback<R> {
        void onComplete(R result);
    }
}
