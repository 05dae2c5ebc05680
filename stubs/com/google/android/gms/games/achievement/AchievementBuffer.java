// Stand-in for Play Games' AchievementBuffer.
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class AchievementBuffer extends AbstractDataBuffer<Object> {
	public AchievementBuffer(DataHolder dataHolder) {
		super(dataHolder);
	}
}
