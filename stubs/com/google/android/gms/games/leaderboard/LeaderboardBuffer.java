// Stand-in for Play Games' LeaderboardBuffer.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class LeaderboardBuffer extends AbstractDataBuffer<com.google.android.gms.games.leaderboard.Leaderboard> {
	public LeaderboardBuffer(DataHolder dataHolder) {
		super(dataHolder);
	}
}
