// Stand-in for Play Games' ScoreSubmissionData.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataHolder;

public final class ScoreSubmissionData {
	public final int statusCode;

	public ScoreSubmissionData(DataHolder dataHolder) {
		this.statusCode = dataHolder.getStatusCode();
	}
}
