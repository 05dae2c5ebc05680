/*
 * Lets callers start or stop the download for a given PushData.
 */
package com.brisato.lib.utils;

public interface DownloadController {

	void stopDownload(PushData pushData);

	void startDownload(PushData pushData);
}
