// Stand-in for Play Games' LeaderboardScoreEntity.
package com.google.android.gms.games.leaderboard;

public final class LeaderboardScoreEntity implements com.google.android.gms.games.leaderboard.LeaderboardScore {
	/**
	 * Copies nothing from source, unlike the real entity.
	 */
	public LeaderboardScoreEntity(com.google.android.gms.games.leaderboard.LeaderboardScore source) {
	}
}
