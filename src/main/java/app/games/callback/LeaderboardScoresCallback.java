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

/**
 * Completes one leaderboard-scores task with the leaderboard and its page of scores. Each reply
 * finishes completionSource once, with either a result or a failure.
 */
public final class LeaderboardScoresCallback extends zza {
    public final zzaj client;
    public final TaskCompletionSource completionSource;

    public LeaderboardScoresCallback(zzaj client, TaskCompletionSource taskCompletionSource) {
        super();
        this.client = client;
        this.completionSource = taskCompletionSource;
    }

    /**
     * Status 10003 goes to zzaj.f and both holders are closed. Statuses 0 and 3 succeed. Any other
     * code fails the task through GamesStatusUtils and closes both holders.
     */
    @Override
    public final void zzf(DataHolder dataHolder, DataHolder dataHolder2) {
        int statusCode = dataHolder2.getStatusCode();
        boolean z = false;
        boolean z2 = statusCode == 3;
        TaskCompletionSource taskCompletionSource;
        if (statusCode == 10003) {
            zzaj.f(this.client, this.completionSource);
            dataHolder.close();
            dataHolder2.close();
        } else if (statusCode == 0 || z2) {
            Object obj;
            // The first leaderboard is frozen so it stays readable after the buffer closes
            // dataHolder at the end of the try. An empty buffer gives a null leaderboard, not a
            // failure.
            try (LeaderboardBuffer leaderboardBuffer = new LeaderboardBuffer(dataHolder)) {
                if (leaderboardBuffer.getCount() > 0) {
                    obj = (Leaderboard) leaderboardBuffer.get(0).freeze();
                } else {
                    obj = null;
                }
            }
            taskCompletionSource = this.completionSource;
            Leaderboard leaderboard = (Leaderboard) obj;
            // dataHolder2 is not closed on this path because the score buffer inside the result
            // keeps reading it.
            LeaderboardScoreBuffer leaderboardScoreBuffer = new LeaderboardScoreBuffer(dataHolder2);
            // Status 3 sets the AnnotatedData flag to true, and status 0 leaves it false.
            if (z2) {
                z = true;
            }
            taskCompletionSource.setResult(new AnnotatedData(new LeaderboardsClient.LeaderboardScores(leaderboard, leaderboardScoreBuffer), z));
        } else {
            taskCompletionSource = this.completionSource;
            GamesStatusUtils.zza(taskCompletionSource, statusCode);
            dataHolder.close();
            dataHolder2.close();
        }
    }
}
