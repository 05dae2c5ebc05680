package com.brisato.lib.utils;

public interface OnResultListener {
	public void onResult(int stateCode, int result, String type, DownloadFileTask downloadTask);
}
