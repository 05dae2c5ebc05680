// Stand-in for Play Games' PlayerStatsEntity.
package com.google.android.gms.games.stats;

public final class PlayerStatsEntity implements com.google.android.gms.games.stats.PlayerStats {
	public final com.google.android.gms.games.stats.PlayerStats source;

	public PlayerStatsEntity(com.google.android.gms.games.stats.PlayerStats source) {
		this.source = source;
	}
}
