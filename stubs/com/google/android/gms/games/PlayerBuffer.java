// Stand-in for Play Games' PlayerBuffer.
package com.google.android.gms.games;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class PlayerBuffer extends AbstractDataBuffer<com.google.android.gms.games.Player> {
	public PlayerBuffer(DataHolder dataHolder) {
		super(dataHolder);
	}
}
