// Stand-in for Play Games' Leaderboard.
package com.google.android.gms.games.leaderboard;

public interface Leaderboard {
	Leaderboard freeze();
}
