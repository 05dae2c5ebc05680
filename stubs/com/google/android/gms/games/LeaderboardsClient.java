// Stand-in for Play Games' LeaderboardsClient.
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;

public interface LeaderboardsClient {
	final class LeaderboardScores {
		public final Leaderboard leaderboard;
		public final LeaderboardScoreBuffer scores;

		public LeaderboardScores(Leaderboard leaderboard, LeaderboardScoreBuffer scores) {
			this.leaderboard = leaderboard;
			this.scores = scores;
		}
	}
}
