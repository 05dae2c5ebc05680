// Stand-in for Play Games' PlayerStatsBuffer.
package com.google.android.gms.games.stats;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class PlayerStatsBuffer extends AbstractDataBuffer<com.google.android.gms.games.stats.PlayerStats> {
	public PlayerStatsBuffer(DataHolder dataHolder) {
		super(dataHolder);
	}
}
