// Stand-in for Play Games' PlayerStatsEntity.
package com.google.android.gms.games.stats;

public final class PlayerStatsEntity implements com.google.android.gms.games.stats.PlayerStats {
	/**
	 * Copies nothing from source, unlike the real entity.
	 */
	public PlayerStatsEntity(com.google.android.gms.games.stats.PlayerStats source) {
	}
}
