// Stand-in for Play Games' EventBuffer.
package com.google.android.gms.games.event;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class EventBuffer extends AbstractDataBuffer<Object> {
	public EventBuffer(DataHolder dataHolder) {
		super(dataHolder);
	}
}
