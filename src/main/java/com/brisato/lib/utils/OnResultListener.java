/*
 * Callback reporting a download task's id, state, package name and task.
 */
package com.brisato.lib.utils;

public interface OnResultListener {
	public void onResult(int taskId, int state, String pkgName, DownloadFileTask task);
}
