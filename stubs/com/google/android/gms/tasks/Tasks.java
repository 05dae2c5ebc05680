// Stand-in for Play services' Tasks.
package com.google.android.gms.tasks;

public final class Tasks {
	public static <T> Task<T> forResult(T result) {
		Task<T> task = new Task<>();
		task.complete(result, null);
		return task;
	}
}
