// Stand-in for Play services' AbstractDataBuffer.
package com.google.android.gms.common.data;

public abstract class AbstractDataBuffer<T> implements java.io.Closeable {
	protected final DataHolder mDataHolder;

	protected AbstractDataBuffer(DataHolder dataHolder) {
		this.mDataHolder = dataHolder;
	}

	public int getCount() {
		return mDataHolder == null ? 0 : mDataHolder.getCount();
	}

	@SuppressWarnings("unchecked")
	public T get(int i) {
		return (T) mDataHolder.getRow(i);
	}

	public void release() {
		if (mDataHolder != null) {
			mDataHolder.close();
		}
	}

	@Override
	public void close() {
		release();
	}
}
