// Stand-in for Play Games' SnapshotEntity.
package com.google.android.gms.games.snapshot;

public final class SnapshotEntity implements Snapshot {
	private final SnapshotMetadata metadata;

	/**
	 * Drops contents; the real entity returns them from getSnapshotContents.
	 */
	public SnapshotEntity(SnapshotMetadata metadata, SnapshotContents contents) {
		this.metadata = metadata;
	}

	public SnapshotMetadata getMetadata() {
		return metadata;
	}
}
