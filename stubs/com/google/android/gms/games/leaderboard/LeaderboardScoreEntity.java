// Stand-in for Play Games' LeaderboardScoreEntity.
package com.google.android.gms.games.leaderboard;

public final class LeaderboardScoreEntity implements com.google.android.gms.games.leaderboard.LeaderboardScore {
	public final com.google.android.gms.games.leaderboard.LeaderboardScore source;

	public LeaderboardScoreEntity(com.google.android.gms.games.leaderboard.LeaderboardScore source) {
		this.source = source;
	}
}
