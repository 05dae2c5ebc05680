// Stand-in for Play services' Task.
package com.google.android.gms.tasks;

public class Task<T> {
	private boolean complete;
	private T result;
	private Exception exception;

	synchronized void complete(T result, Exception exception) {
		if (complete) {
			throw new IllegalStateException("Task is already complete");
		}
		this.complete = true;
		this.result = result;
		this.exception = exception;
	}

	public synchronized boolean isComplete() {
		return complete;
	}

	public synchronized boolean isSuccessful() {
		return complete && exception == null;
	}

	public synchronized T getResult() {
		return result;
	}

	public synchronized Exception getException() {
		return exception;
	}
}
