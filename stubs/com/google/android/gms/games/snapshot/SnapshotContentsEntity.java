// Stand-in for Play Games' SnapshotContentsEntity.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.drive.Contents;

public final class SnapshotContentsEntity implements SnapshotContents {
	public final Contents contents;

	public SnapshotContentsEntity(Contents contents) {
		this.contents = contents;
	}
}
