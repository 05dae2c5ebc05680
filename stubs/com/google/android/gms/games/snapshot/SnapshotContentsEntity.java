// Stand-in for Play Games' SnapshotContentsEntity.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.drive.Contents;

public final class SnapshotContentsEntity implements SnapshotContents {
	/**
	 * Drops contents; the real entity keeps them.
	 */
	public SnapshotContentsEntity(Contents contents) {
	}
}
