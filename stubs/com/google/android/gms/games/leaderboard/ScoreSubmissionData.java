// Stand-in for Play Games' ScoreSubmissionData.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataHolder;

public final class ScoreSubmissionData {
	public ScoreSubmissionData(DataHolder dataHolder) {
	}
}
