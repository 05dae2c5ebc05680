/*
 * Completes a task with the outcome of opening a snapshot, either as data or as a conflict. zzo
 * builds a SnapshotConflict from two metadata rows and three Contents and completes with a
 * DataOrConflict holding only the conflict. zzq pairs the first metadata row with the given
 * Contents and, on status 0, completes with a DataOrConflict holding only the snapshot. On status
 * 4002 with metadata present, zzq sets a SnapshotContentUnavailableApiException carrying that
 * metadata. Other codes go with the task to GamesStatusUtils.zza.
 */
package app.games.callback;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.internal.zza;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.games.zzp;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SnapshotCallback extends zza {
    public final TaskCompletionSource completionSource;

    public SnapshotCallback(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    /**
     * A conflict needs at least two metadata rows, a non-null conflictId and non-null
     * resolutionContents; otherwise the task completes with null. Row 0 pairs with contents and row
     * 1 with conflictingContents.
     */
    @Override
    public final void zzo(DataHolder dataHolder, String conflictId, Contents contents, Contents conflictingContents, Contents resolutionContents) {
        TaskCompletionSource taskCompletionSource;
        SnapshotEntity snapshot;
        SnapshotEntity conflictingSnapshot;
        // The buffer closes when the try ends, including after the early null result, so both rows
        // are copied into SnapshotMetadataEntity objects inside it.
        try (SnapshotMetadataBuffer snapshotMetadataBuffer = new SnapshotMetadataBuffer(dataHolder)) {
            int count = snapshotMetadataBuffer.getCount();
            taskCompletionSource = this.completionSource;
            // No status code is read here; only the row count and the two null checks decide. For
            // example, one row or a null conflictId completes with null instead of a conflict.
            if (count < 2 || conflictId == null || resolutionContents == null) {
                taskCompletionSource.setResult(null);
                return;
            }
            snapshot = new SnapshotEntity(new SnapshotMetadataEntity(snapshotMetadataBuffer.get(0)), new SnapshotContentsEntity(contents));
            conflictingSnapshot = new SnapshotEntity(new SnapshotMetadataEntity(snapshotMetadataBuffer.get(1)), new SnapshotContentsEntity(conflictingContents));
        }
        // resolutionContents is wrapped after the buffer closes because it does not read from the
        // holder.
        SnapshotContentsEntity snapshotContentsEntity = new SnapshotContentsEntity(resolutionContents);
        SnapshotsClient.SnapshotConflict snapshotConflict = new SnapshotsClient.SnapshotConflict(snapshot, conflictId, conflictingSnapshot, snapshotContentsEntity);
        taskCompletionSource.setResult(new SnapshotsClient.DataOrConflict(null, snapshotConflict));
    }

    @Override
    public final void zzq(DataHolder dataHolder, Contents contents) {
        int statusCode = dataHolder.getStatusCode();
        SnapshotEntity snapshotEntity;
        // The buffer is read and closed before the status is checked, so the holder is closed on
        // every outcome of this method.
        try (SnapshotMetadataBuffer snapshotMetadataBuffer = new SnapshotMetadataBuffer(dataHolder)) {
            if (snapshotMetadataBuffer.getCount() > 0) {
                snapshotEntity = new SnapshotEntity(new SnapshotMetadataEntity(snapshotMetadataBuffer.get(0)), new SnapshotContentsEntity(contents));
            } else {
                snapshotEntity = null;
            }
        }
        TaskCompletionSource taskCompletionSource;
        // Status 0 succeeds even when the buffer had no rows, giving a DataOrConflict whose
        // snapshot is null.
        if (statusCode == 0) {
            taskCompletionSource = this.completionSource;
            taskCompletionSource.setResult(new SnapshotsClient.DataOrConflict(snapshotEntity, null));
        } else if (statusCode != 4002 || snapshotEntity == null || snapshotEntity.getMetadata() == null) {
            taskCompletionSource = this.completionSource;
            GamesStatusUtils.zza(taskCompletionSource, statusCode);
        } else {
            taskCompletionSource = this.completionSource;
            taskCompletionSource.setException(new SnapshotsClient.SnapshotContentUnavailableApiException(zzp.zza(4002), snapshotEntity.getMetadata()));
        }
    }
}
