/*
 * Completes a task with a leaderboard and its scores, which arrive as two DataHolders in one zzf
 * call. Only the score holder's status code decides the outcome. 10003 hands the client and task
 * to zzaj.f, 0 and 3 build a LeaderboardScores result flagged true only for 3, and any other code
 * goes with the task to GamesStatusUtils.zza.
 */
package app.games.callback;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.games.internal.zzaj;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LeaderboardScoresCallback extends zza {
    /**
     * Read only on the 10003 path, where it is passed to zzaj.f with the task.
     */
    public final zzaj client;
    public final TaskCompletionSource completionSource;

    public LeaderboardScoresCallback(zzaj client, TaskCompletionSource completionSource) {
        super();
        this.client = client;
        this.completionSource = completionSource;
    }

    @Override
    public final void zzf(DataHolder leaderboardHolder, DataHolder scoreHolder) {
        // The leaderboard holder's status code is never read; the branch depends on the score
        // holder alone.
        int statusCode = scoreHolder.getStatusCode();
        boolean stale = statusCode == 3;
        TaskCompletionSource taskCompletionSource;
        // Both holders are closed here and on the final error path, since neither ends up inside a
        // result.
        if (statusCode == 10003) {
            zzaj.f(this.client, this.completionSource);
            leaderboardHolder.close();
            scoreHolder.close();
        } else if (statusCode == 0 || stale) {
            Leaderboard leaderboard;
            // The first leaderboard is frozen so it stays readable after the buffer closes
            // leaderboardHolder at the end of the try. An empty buffer gives a null leaderboard,
            // not a failure.
            try (LeaderboardBuffer leaderboardBuffer = new LeaderboardBuffer(leaderboardHolder)) {
                if (leaderboardBuffer.getCount() > 0) {
                    leaderboard = leaderboardBuffer.get(0).freeze();
                } else {
                    leaderboard = null;
                }
            }
            taskCompletionSource = this.completionSource;
            // scoreHolder is not closed on this path because the score buffer inside the result
            // keeps reading it.
            LeaderboardScoreBuffer leaderboardScoreBuffer = new LeaderboardScoreBuffer(scoreHolder);
            // The flag is true only when the score holder's code was 3. For example, code 0 gives
            // AnnotatedData(scores, false).
            taskCompletionSource.setResult(new AnnotatedData(new LeaderboardsClient.LeaderboardScores(leaderboard, leaderboardScoreBuffer), stale));
        } else {
            taskCompletionSource = this.completionSource;
            GamesStatusUtils.zza(taskCompletionSource, statusCode);
            leaderboardHolder.close();
            scoreHolder.close();
        }
    }
}
