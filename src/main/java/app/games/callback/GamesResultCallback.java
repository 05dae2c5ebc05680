/*
 * Completes one TaskCompletionSource from a result callback, where the int given to the
 * constructor picks which overridden method does the work and how it converts its input. Each
 * override switches on that int. A matching case reads a status code (from the DataHolder, the int
 * argument or the Status), turns accepted codes into the task's result, and passes any other code
 * with the task to GamesStatusUtils.zza. An override with no matching case falls back to the
 * superclass method. Results that wrap a DataHolder in a buffer leave the holder open for the
 * receiver, results copied out of a buffer close or release it, and each DataHolder error path
 * closes the holder. A TaskCompletionSource can be completed only once, so each instance completes
 * its task from a single reply.
 */
package app.games.callback;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.event.EventBuffer;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.games.stats.PlayerStatsBuffer;
import com.google.android.gms.games.stats.PlayerStatsEntity;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GamesResultCallback extends zza {
    /**
     * Each value from 0 to 12 appears in exactly one override's switch. For example, 7 is handled
     * only by zzc, and every other override defers to its superclass for it.
     */
    public final int callbackType;
    /**
     * Receives either a result or a status code through GamesStatusUtils.zza. It is never left
     * holding a DataHolder that this class closes.
     */
    public final TaskCompletionSource completionSource;

    public GamesResultCallback(TaskCompletionSource completionSource, int callbackType) {
        super();
        this.callbackType = callbackType;
        this.completionSource = completionSource;
    }

    @Override
    public void zzb(int statusCode, String str) {
        // Starts true, and only status 0 clears it. So 3003 completes the task with Boolean.TRUE,
        // and 0 completes it with Boolean.FALSE.
        boolean unlocked = true;
        switch (this.callbackType) {
            case 5:
                TaskCompletionSource taskCompletionSource = this.completionSource;
                if (statusCode == 0 || statusCode == 3003) {
                    if (statusCode != 3003) {
                        unlocked = false;
                    }
                    taskCompletionSource.setResult(Boolean.valueOf(unlocked));
                    return;
                }
                // Any code other than 0 and 3003, for example 1, goes with the task to
                // GamesStatusUtils.zza, and no result is set here.
                GamesStatusUtils.zza(taskCompletionSource, statusCode);
                return;
            case 6:
                TaskCompletionSource taskCompletionSource2 = this.completionSource;
                // Accepts the same two codes as case 5 but completes with null, so the caller
                // learns only that the call succeeded.
                if (statusCode == 0 || statusCode == 3003) {
                    taskCompletionSource2.setResult(null);
                    return;
                }
                GamesStatusUtils.zza(taskCompletionSource2, statusCode);
                return;
            default:
                // Any callbackType other than 5 or 6 is not handled by this override.
                super.zzb(statusCode, str);
                return;
        }
    }

    @Override
    public void zzc(DataHolder dataHolder) {
        TaskCompletionSource taskCompletionSource;
        switch (this.callbackType) {
            case 7:
                int statusCode = dataHolder.getStatusCode();
                // Codes 0 and 3 both succeed. Only 3 sets the AnnotatedData flag, so code 3 gives
                // AnnotatedData(buffer, true).
                if (statusCode == 0 || statusCode == 3) {
                    taskCompletionSource = this.completionSource;
                    // The holder stays open because the buffer handed to the task reads from it,
                    // so the receiver of the result is responsible for releasing it.
                    AchievementBuffer achievementBuffer = new AchievementBuffer(dataHolder);
                    boolean stale = statusCode == 3;
                    taskCompletionSource.setResult(new AnnotatedData(achievementBuffer, stale));
                    return;
                }
                taskCompletionSource = this.completionSource;
                GamesStatusUtils.zza(taskCompletionSource, statusCode);
                // Closed only after reporting the failure, since no buffer was built over the
                // holder on this path.
                dataHolder.close();
                return;
            default:
                super.zzc(dataHolder);
                return;
        }
    }

    @Override
    public void zzd(DataHolder dataHolder) {
        TaskCompletionSource taskCompletionSource;
        switch (this.callbackType) {
            case 10:
                int statusCode = dataHolder.getStatusCode();
                // Same rule as case 7: 0 gives a false flag, 3 gives a true flag, and anything
                // else fails.
                boolean stale = statusCode == 3;
                if (statusCode == 0 || stale) {
                    taskCompletionSource = this.completionSource;
                    EventBuffer eventBuffer = new EventBuffer(dataHolder);
                    taskCompletionSource.setResult(new AnnotatedData(eventBuffer, stale));
                    return;
                }
                taskCompletionSource = this.completionSource;
                GamesStatusUtils.zza(taskCompletionSource, statusCode);
                dataHolder.close();
                return;
            default:
                super.zzd(dataHolder);
                return;
        }
    }

    @Override
    public void zzg(DataHolder dataHolder) {
        TaskCompletionSource taskCompletionSource;
        switch (this.callbackType) {
            case 0:
                int statusCode = dataHolder.getStatusCode();
                boolean stale = statusCode == 3;
                if (statusCode == 0 || stale) {
                    taskCompletionSource = this.completionSource;
                    // As with the other buffer results, the holder is not closed on success
                    // because the LeaderboardBuffer in the result still reads from it.
                    LeaderboardBuffer leaderboardBuffer = new LeaderboardBuffer(dataHolder);
                    taskCompletionSource.setResult(new AnnotatedData(leaderboardBuffer, stale));
                    return;
                }
                taskCompletionSource = this.completionSource;
                GamesStatusUtils.zza(taskCompletionSource, statusCode);
                dataHolder.close();
                return;
            case 12:
                int statusCode2 = dataHolder.getStatusCode();
                boolean leaderboardStale = statusCode2 == 3;
                if (statusCode2 == 0 || leaderboardStale) {
                    Leaderboard leaderboard;
                    taskCompletionSource = this.completionSource;
                    // The first leaderboard is frozen into its own copy before try-with-resources
                    // closes the buffer and its holder. An empty buffer gives a null leaderboard
                    // but still a successful result.
                    try (LeaderboardBuffer leaderboardBuffer2 = new LeaderboardBuffer(dataHolder)) {
                        if (leaderboardBuffer2.getCount() > 0) {
                            leaderboard = leaderboardBuffer2.get(0).freeze();
                        } else {
                            leaderboard = null;
                        }
                    }
                    taskCompletionSource.setResult(new AnnotatedData(leaderboard, leaderboardStale));
                    return;
                }
                taskCompletionSource = this.completionSource;
                GamesStatusUtils.zza(taskCompletionSource, statusCode2);
                dataHolder.close();
                return;
            default:
                super.zzg(dataHolder);
                return;
        }
    }

    @Override
    public void zzi(DataHolder dataHolder) {
        int statusCode;
        TaskCompletionSource taskCompletionSource;
        PlayerStatsEntity playerStatsEntity;
        switch (this.callbackType) {
            case 2:
                statusCode = dataHolder.getStatusCode();
                if (statusCode != 0 && statusCode != 3) {
                    taskCompletionSource = this.completionSource;
                    GamesStatusUtils.zza(taskCompletionSource, statusCode);
                    dataHolder.close();
                    return;
                } else {
                    // The first row is copied into a PlayerStatsEntity before the buffer closes.
                    // Zero rows give a null entity, still as a success.
                    try (PlayerStatsBuffer playerStatsBuffer = new PlayerStatsBuffer(dataHolder)) {
                        if (playerStatsBuffer.getCount() > 0) {
                            playerStatsEntity = new PlayerStatsEntity(playerStatsBuffer.get(0));
                        } else {
                            playerStatsEntity = null;
                        }
                    }
                    taskCompletionSource = this.completionSource;
                    // Both branches set the same entity and differ only in the flag: true for code
                    // 3, false for code 0.
                    if (statusCode == 3) {
                        taskCompletionSource.setResult(new AnnotatedData(playerStatsEntity, true));
                        return;
                    } else {
                        taskCompletionSource.setResult(new AnnotatedData(playerStatsEntity, false));
                        return;
                    }
                }
            default:
                super.zzi(dataHolder);
                return;
        }
    }

    @Override
    public void zzj(DataHolder dataHolder) {
        int statusCode;
        TaskCompletionSource taskCompletionSource;
        PlayerEntity playerEntity;
        switch (this.callbackType) {
            case 3:
                statusCode = dataHolder.getStatusCode();
                if (statusCode != 0 && statusCode != 3) {
                    taskCompletionSource = this.completionSource;
                    GamesStatusUtils.zza(taskCompletionSource, statusCode);
                    dataHolder.close();
                    return;
                } else {
                    // The first player is copied into a PlayerEntity, and release in finally frees
                    // the buffer even if that copy throws.
                    PlayerBuffer playerBuffer = new PlayerBuffer(dataHolder);
                    try {
                        if (playerBuffer.getCount() > 0) {
                            playerEntity = new PlayerEntity(playerBuffer.get(0));
                        } else {
                            playerEntity = null;
                        }
                    } finally {
                        playerBuffer.release();
                    }
                    boolean stale = statusCode == 3;
                    taskCompletionSource = this.completionSource;
                    AnnotatedData annotatedData = new AnnotatedData(playerEntity, stale);
                    taskCompletionSource.setResult(annotatedData);
                    return;
                }
            default:
                super.zzj(dataHolder);
                return;
        }
    }

    @Override
    public void zzk(DataHolder dataHolder) {
        TaskCompletionSource taskCompletionSource;
        switch (this.callbackType) {
            case 4:
                int statusCode = dataHolder.getStatusCode();
                // Unlike the other holder cases, this accepts 0 and 5 rather than 0 and 3, so code
                // 3 takes the failure path.
                if (statusCode == 0 || statusCode == 5) {
                    taskCompletionSource = this.completionSource;
                    // The finally block closes the holder after setResult on the success return,
                    // and also if building the ScoreSubmissionData throws.
                    try {
                        taskCompletionSource.setResult(new ScoreSubmissionData(dataHolder));
                        return;
                    } finally {
                        dataHolder.close();
                    }
                }
                taskCompletionSource = this.completionSource;
                GamesStatusUtils.zza(taskCompletionSource, statusCode);
                dataHolder.close();
                return;
            default:
                super.zzk(dataHolder);
                return;
        }
    }

    @Override
    public void zzl(Status status, String str) {
        TaskCompletionSource taskCompletionSource;
        switch (this.callbackType) {
            case 11:
                // The outcome comes from the Status rather than an int code, and failures become
                // an exception built by ApiExceptionUtil.fromStatus instead of going through
                // GamesStatusUtils.zza.
                if (status.isSuccess()) {
                    this.completionSource.setResult(str);
                    return;
                }
                taskCompletionSource = this.completionSource;
                taskCompletionSource.setException(ApiExceptionUtil.fromStatus(status));
                return;
            default:
                super.zzl(status, str);
                return;
        }
    }

    @Override
    public void zzn(DataHolder dataHolder) {
        TaskCompletionSource taskCompletionSource;
        switch (this.callbackType) {
            case 8:
                int statusCode = dataHolder.getStatusCode();
                // Only 0 succeeds here, so code 3, which the other snapshot case accepts, is
                // reported through GamesStatusUtils.zza.
                if (statusCode == 0) {
                    taskCompletionSource = this.completionSource;
                    SnapshotMetadataEntity metadata;
                    try (SnapshotMetadataBuffer snapshotMetadataBuffer = new SnapshotMetadataBuffer(dataHolder)) {
                        // The first row is copied into a SnapshotMetadataEntity before the buffer
                        // closes. An empty buffer completes the task with null instead of an
                        // AnnotatedData.
                        if (snapshotMetadataBuffer.getCount() > 0) {
                            metadata = new SnapshotMetadataEntity(snapshotMetadataBuffer.get(0));
                        } else {
                            metadata = null;
                        }
                    }
                    taskCompletionSource.setResult(metadata);
                    return;
                }
                taskCompletionSource = this.completionSource;
                GamesStatusUtils.zza(taskCompletionSource, statusCode);
                dataHolder.close();
                return;
            default:
                super.zzn(dataHolder);
                return;
        }
    }

    @Override
    public void zzp(int statusCode, String str) {
        TaskCompletionSource taskCompletionSource;
        switch (this.callbackType) {
            case 9:
                taskCompletionSource = this.completionSource;
                // Only status 0 succeeds, and the string passed in becomes the task's result
                // exactly as given.
                if (statusCode == 0) {
                    taskCompletionSource.setResult(str);
                    return;
                } else {
                    GamesStatusUtils.zza(taskCompletionSource, statusCode);
                    return;
                }
            default:
                super.zzp(statusCode, str);
                return;
        }
    }

    @Override
    public void zzr(DataHolder dataHolder) {
        TaskCompletionSource taskCompletionSource;
        switch (this.callbackType) {
            case 1:
                int statusCode = dataHolder.getStatusCode();
                // Codes 0 and 3 succeed with the open SnapshotMetadataBuffer as the result, with
                // the flag set only for 3.
                boolean stale = statusCode == 3;
                if (statusCode == 0 || stale) {
                    taskCompletionSource = this.completionSource;
                    SnapshotMetadataBuffer snapshotMetadataBuffer = new SnapshotMetadataBuffer(dataHolder);
                    taskCompletionSource.setResult(new AnnotatedData(snapshotMetadataBuffer, stale));
                    return;
                }
                taskCompletionSource = this.completionSource;
                GamesStatusUtils.zza(taskCompletionSource, statusCode);
                dataHolder.close();
                return;
            default:
                super.zzr(dataHolder);
                return;
        }
    }
}
