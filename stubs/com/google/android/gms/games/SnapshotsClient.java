// Stand-in for Play Games' SnapshotsClient.
package com.google.android.gms.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

public interface SnapshotsClient {
	/**
	 * Drops its arguments; the real class exposes them.
	 */
	final class SnapshotConflict {
		public SnapshotConflict(Snapshot snapshot, String conflictId, Snapshot conflictingSnapshot, SnapshotContents resolutionContents) {
		}
	}

	final class DataOrConflict<T> {
		public DataOrConflict(T data, SnapshotConflict conflict) {
		}
	}

	final class SnapshotContentUnavailableApiException extends ApiException {
		public SnapshotContentUnavailableApiException(Status status, SnapshotMetadata metadata) {
			super(status);
		}
	}
}
