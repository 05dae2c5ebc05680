// Stand-in for Play Games' SnapshotMetadata.
package com.google.android.gms.games.snapshot;

public interface SnapshotMetadata {
}
