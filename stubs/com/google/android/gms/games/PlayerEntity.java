// Stand-in for Play Games' PlayerEntity.
package com.google.android.gms.games;

public final class PlayerEntity implements com.google.android.gms.games.Player {
	/**
	 * Copies nothing from source, unlike the real entity.
	 */
	public PlayerEntity(com.google.android.gms.games.Player source) {
	}
}
