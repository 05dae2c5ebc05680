// Stand-in for Play Games' SnapshotsClient.
package com.google.android.gms.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

public interface SnapshotsClient {
	final class SnapshotConflict {
		public final Snapshot snapshot;
		public final String conflictId;
		public final Snapshot conflictingSnapshot;
		public final SnapshotContents resolutionContents;

		public SnapshotConflict(Snapshot snapshot, String conflictId, Snapshot conflictingSnapshot, SnapshotContents resolutionContents) {
			this.snapshot = snapshot;
			this.conflictId = conflictId;
			this.conflictingSnapshot = conflictingSnapshot;
			this.resolutionContents = resolutionContents;
		}
	}

	final class DataOrConflict<T> {
		public final T data;
		public final SnapshotConflict conflict;

		public DataOrConflict(T data, SnapshotConflict conflict) {
			this.data = data;
			this.conflict = conflict;
		}
	}

	final class SnapshotContentUnavailableApiException extends ApiException {
		public final SnapshotMetadata metadata;

		public SnapshotContentUnavailableApiException(Status status, SnapshotMetadata metadata) {
			super(status);
			this.metadata = metadata;
		}
	}
}
