package com.brisato.lib.utils;

public interface OnStatusListener {
	
	public void onStatus(int status, int proc, DownloadFileTask downloadTask);
	
}
