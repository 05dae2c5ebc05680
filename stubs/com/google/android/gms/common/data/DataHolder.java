// Stand-in for Play services' DataHolder (a status and its rows).
package com.google.android.gms.common.data;

public final class DataHolder implements java.io.Closeable {
	private final int statusCode;
	private final Object[] rows;
	private boolean closed;

	public DataHolder(int statusCode, Object... rows) {
		this.statusCode = statusCode;
		this.rows = rows;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public int getCount() {
		return closed ? 0 : rows.length;
	}

	public Object getRow(int i) {
		return rows[i];
	}

	@Override
	public void close() {
		closed = true;
	}
}
