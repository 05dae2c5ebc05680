package androidx.emoji2.text;

import com.brisato.lib.utils.DownloadFileTask;
import com.brisato.lib.utils.DownloadTaskManager;

/**
 * Kind 5: submits a download again (the service's retry after a failed md5 check).
 */
public final class DownloadRetryTask implements Runnable {
    public final int kind;
    public final DownloadTaskManager manager;
    public final DownloadFileTask task;

    public DownloadRetryTask(int kind, DownloadTaskManager manager, DownloadFileTask task) {
        this.kind = kind;
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run() {
        // Each run submits the same task object again, so running this twice submits it twice.
        manager.submitDownload(task);
    }
}
