// Stand-in for Play Games' LeaderboardScoreBuffer.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class LeaderboardScoreBuffer extends AbstractDataBuffer<com.google.android.gms.games.leaderboard.LeaderboardScore> {
	public LeaderboardScoreBuffer(DataHolder dataHolder) {
		super(dataHolder);
	}
}
