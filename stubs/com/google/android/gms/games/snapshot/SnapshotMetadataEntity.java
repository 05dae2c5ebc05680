// Stand-in for Play Games' SnapshotMetadataEntity.
package com.google.android.gms.games.snapshot;

public final class SnapshotMetadataEntity implements com.google.android.gms.games.snapshot.SnapshotMetadata {
	/**
	 * Copies nothing from source, unlike the real entity.
	 */
	public SnapshotMetadataEntity(com.google.android.gms.games.snapshot.SnapshotMetadata source) {
	}
}
