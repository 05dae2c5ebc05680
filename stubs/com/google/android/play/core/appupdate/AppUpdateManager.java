// Stand-in for Play Core's in-app update AppUpdateManager.
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;

public interface AppUpdateManager {
    Task<Void> completeUpdate();
}
