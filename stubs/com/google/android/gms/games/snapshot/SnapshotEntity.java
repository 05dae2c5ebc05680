// Stand-in for Play Games' SnapshotEntity.
package com.google.android.gms.games.snapshot;

public final class SnapshotEntity implements Snapshot {
	private final SnapshotMetadata metadata;
	public final SnapshotContents contents;

	public SnapshotEntity(SnapshotMetadata metadata, SnapshotContents contents) {
		this.metadata = metadata;
		this.contents = contents;
	}

	public SnapshotMetadata getMetadata() {
		return metadata;
	}
}
