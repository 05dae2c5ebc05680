// Stand-in for Play Games' SnapshotMetadataBuffer.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class SnapshotMetadataBuffer extends AbstractDataBuffer<com.google.android.gms.games.snapshot.SnapshotMetadata> {
	public SnapshotMetadataBuffer(DataHolder dataHolder) {
		super(dataHolder);
	}
}
