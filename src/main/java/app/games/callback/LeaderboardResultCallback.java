/*
 * Completes a task with leaderboard players or a single score from a result callback, with the
 * handler picked by the int given at construction. Type 0 arrives through zze or zzj, and both end
 * in zzj's case 0, which yields a PlayerBuffer. Type 1 arrives through zzh and yields the first
 * LeaderboardScore copied out of its buffer. In both cases, status 10003 hands the client and task
 * to zzaj.f and closes the holder. Codes 0 and 3 succeed, with 3 setting the AnnotatedData flag,
 * and any other code goes with the task to GamesStatusUtils.zza.
 */
package app.games.callback;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.games.internal.zzaj;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScoreEntity;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LeaderboardResultCallback extends zza {
    public final int callbackType;
    /**
     * Read only on the 10003 path, where it is passed to zzaj.f together with the task.
     */
    public final zzaj client;
    public final TaskCompletionSource completionSource;

    public LeaderboardResultCallback(zzaj client, TaskCompletionSource completionSource, int callbackType) {
        super();
        this.callbackType = callbackType;
        this.client = client;
        this.completionSource = completionSource;
    }

    @Override
    public void zze(DataHolder dataHolder) {
        switch (this.callbackType) {
            case 0:
                // Delegates to zzj so both entry points share one status handling. zzj's switch
                // still matches because callbackType is 0.
                zzj(dataHolder);
                return;
            default:
                super.zze(dataHolder);
                return;
        }
    }

    @Override
    public void zzh(DataHolder dataHolder) {
        boolean stale = false;
        TaskCompletionSource taskCompletionSource;
        switch (this.callbackType) {
            case 1:
                int statusCode = dataHolder.getStatusCode();
                // This code is checked before 0 and 3, so a 10003 reply never builds a buffer and
                // never reaches GamesStatusUtils.zza.
                if (statusCode == 10003) {
                    zzaj.f(this.client, this.completionSource);
                    dataHolder.close();
                } else {
                    LeaderboardScore score;
                    if (statusCode == 3) {
                        stale = true;
                    }
                    if (statusCode == 0 || stale) {
                        // The score is copied into a LeaderboardScoreEntity before
                        // try-with-resources closes the buffer. An empty buffer gives a null
                        // score, still as a success.
                        try (LeaderboardScoreBuffer leaderboardScoreBuffer = new LeaderboardScoreBuffer(dataHolder)) {
                            if (leaderboardScoreBuffer.getCount() > 0) {
                                score = new LeaderboardScoreEntity(leaderboardScoreBuffer.get(0));
                            } else {
                                score = null;
                            }
                        }
                        taskCompletionSource = this.completionSource;
                        AnnotatedData annotatedData = new AnnotatedData(score, stale);
                        taskCompletionSource.setResult(annotatedData);
                        return;
                    }
                    taskCompletionSource = this.completionSource;
                    // Reached for any code other than 10003, 0 and 3. The holder is closed
                    // afterward because nothing wraps it.
                    GamesStatusUtils.zza(taskCompletionSource, statusCode);
                    dataHolder.close();
                }
                return;
            default:
                super.zzh(dataHolder);
                return;
        }
    }

    @Override
    public void zzj(DataHolder dataHolder) {
        TaskCompletionSource taskCompletionSource;
        switch (this.callbackType) {
            case 0:
                int statusCode = dataHolder.getStatusCode();
                if (statusCode == 10003) {
                    zzaj.f(this.client, this.completionSource);
                    dataHolder.close();
                } else {
                    boolean stale = statusCode == 3;
                    if (statusCode == 0 || stale) {
                        taskCompletionSource = this.completionSource;
                        // The holder is left open because the PlayerBuffer in the result reads
                        // from it.
                        PlayerBuffer playerBuffer = new PlayerBuffer(dataHolder);
                        taskCompletionSource.setResult(new AnnotatedData(playerBuffer, stale));
                    } else {
                        taskCompletionSource = this.completionSource;
                        GamesStatusUtils.zza(taskCompletionSource, statusCode);
                        dataHolder.close();
                    }
                }
                return;
            default:
                super.zzj(dataHolder);
                return;
        }
    }
}
