// Stand-in for Play Games' LeaderboardsClient.
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;

public interface LeaderboardsClient {
	final class LeaderboardScores {
		/**
		 * Drops both arguments; the real class returns them from getters.
		 */
		public LeaderboardScores(Leaderboard leaderboard, LeaderboardScoreBuffer scores) {
		}
	}
}
