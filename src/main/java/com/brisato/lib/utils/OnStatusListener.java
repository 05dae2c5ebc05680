/*
 * Callback reporting a download task's id, state and the task itself.
 */
package com.brisato.lib.utils;

public interface OnStatusListener {
	
	public void onStatus(int taskId, int state, DownloadFileTask task);
	
}
