/*
 * Downloads one URL by HTTP GET into a timestamped temp file beside the target path and reports
 * each step as a state code. It then checks the file's MD5 against an expected code and renames
 * the temp file into place. run drives the whole flow and calls notifyListener at each change,
 * which passes the state on only while the task is running. getBundle and the Bundle constructor
 * save and restore the same keys so a task can be reloaded.
 */
package com.brisato.lib.utils;

import android.os.Bundle;
import android.text.TextUtils;

import app.util.Helpers;

import com.brisato.lib.controller.GlobalLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * task for download
 *
 */
public class DownloadFileTask extends BaseTask {

	/**
	 * The temp file being written; null until run creates it, and set back to null whenever the
	 * download fails.
	 */
	public File downloadFile;
	public final String dirName;
	public String filePath;
	public final String tempPath;
	public boolean breakPointSupported = false;
	

	public long totalSize = 0;
	public int percent = 0;
	public long copySize = 0; // download size;
	public int downloadSpeed = 0;

	/**
	 * constructor for download task;
	 */
	public DownloadFileTask(int type, String url, String dir, String fileName, long totalSize) {
		super(type, url);
		this.dirName = dir;
		// The slash is passed in only when dir does not already end with one.
		this.filePath = (dir.endsWith("/")) ? Helpers.concat(dir, fileName)
				: Helpers.concat3(dir, "/", fileName);
		// download into a temporary file first, it is renamed when done
		this.tempPath = filePath + "." + System.currentTimeMillis() + ".temp";
		this.totalSize = totalSize;
		// Starts in state 100; the token is the target path, so tasks aiming at the same file
		// share a token.
		this.state = 100;
		this.token = filePath;
	}
	
	/**
	 * Same as the constructor above, but also keeps the expected hash that run compares with the
	 * MD5 of the finished file.
	 */
	public DownloadFileTask(int type, String url, String dir, String fileName, long totalSize, String verifyCode) {
		super(type, url);
		this.dirName = dir;
		this.verifyCode = verifyCode;
		this.filePath = (dir.endsWith("/")) ? Helpers.concat(dir, fileName)
				: Helpers.concat3(dir, "/", fileName);
		this.tempPath = filePath + "." + System.currentTimeMillis() + ".temp";
		this.totalSize = totalSize;
		this.state = 100;
		this.token = filePath;
	}

	/**
	 * constructor for load cache;
	 */
	public DownloadFileTask(Bundle bundle) {
		super(bundle);
		String filePath = bundle.getString("file_download_path");
		// getBundle stores "" when there was no temp file yet
		if (!TextUtils.isEmpty(filePath))
			this.downloadFile = new File(filePath);
		this.dirName = bundle.getString("dir_name");
		this.filePath = bundle.getString("file_path");
		this.tempPath = bundle.getString("temp_path");
		this.totalSize = bundle.getLong("total_size", 0);
		this.percent = bundle.getInt("percent", 0);
		this.copySize = bundle.getLong("copy_size", 0);
		this.downloadSpeed = bundle.getInt("download_speed");
		this.breakPointSupported = bundle.getBoolean("support_break_point");
	}

	/**
	 * constructor for clone;
	 */
	public DownloadFileTask(DownloadFileTask task) {
		// The copy gets the same tempPath and token but no downloadFile, percent or copySize, so
		// its run creates the temp file anew and counts from zero.
		super(task);
		this.dirName = task.dirName;
		this.verifyCode = task.verifyCode;
		this.tempPath = task.tempPath;
		this.filePath = task.filePath;
		this.totalSize = task.totalSize;
		this.downloadSpeed = task.downloadSpeed;
		this.state = 100;
		this.token = task.token;
	}

	/**
	 * Passing false as the second argument applies each permission to all users, not only the
	 * owner.
	 */
	public static void setFilePermissions(File file) {
		file.setReadable(true, false);
		file.setExecutable(true, false);
		file.setWritable(true, false);
	}

	public final File createTempFile() {
		File dirFile = new File(dirName);
		if (!dirFile.exists()) {
			// An existing directory keeps its permissions; a failed mkdirs makes the method return
			// null.
			if (dirFile.mkdirs()) {
				setFilePermissions(dirFile.getParentFile());
				setFilePermissions(dirFile);
			} else {
				return null;
			}
		}
		File file = new File(filePath);
		File temp = new File(tempPath);
		/**
		 * delete the file exist before
		 */
		if (file.exists())
			file.delete();
		if (temp.exists())
			temp.delete();
		try {
			temp.createNewFile();
			setFilePermissions(temp);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		GlobalLog.i("crate temp download file: " + temp.getName());
		return temp;
	}

	@Override
	public void requestStop() {
		GlobalLog.e("Download TASK REQ STOP");
		// The partial temp file is deleted before the stop is passed on, so a stopped download
		// leaves no temp file behind.
		if (downloadFile != null && downloadFile.exists()) {
			downloadFile.delete();
		}
		super.requestStop();
	}

	@Override
	public final void notifyListener() {
		if (state == -2) { // failed: drop the temp file
			if (downloadFile != null && downloadFile.exists()) {
				downloadFile.delete();
			}
			downloadFile = null;
		}
		DownloadTaskManager listener = this.listener; // requestStop may clear it meanwhile
		// Nothing is passed on while isRun is false or no listener is set.
		if (isRun && listener != null)
			listener.notifyTaskState(state, this);
	}

	/**
	 * save task;
	 */
	@Override
	public Bundle getBundle() {
		// Adds to whatever the base class saves; the keys below must match the ones the Bundle
		// constructor reads.
		Bundle bundle = super.getBundle();
		if (bundle == null) {
			bundle = new Bundle();
		}
		bundle.putString("file_download_path",
				downloadFile == null ? "" : downloadFile.getAbsolutePath());
		bundle.putString("dir_name", dirName);
		bundle.putString("file_path", filePath);
		bundle.putString("temp_path", tempPath);
		bundle.putLong("total_size", totalSize);
		bundle.putInt("percent", percent);
		bundle.putLong("copy_size", copySize);
		bundle.putInt("download_speed", downloadSpeed);
		bundle.putBoolean("support_break_point", breakPointSupported);
		return bundle;
	}

	@Override
	public String toString() {
		return "DownloadFileTask [dirName=" + dirName + ", filePath="
				+ filePath + ", tempPath=" + tempPath + ", totalSize="
				+ totalSize + ", percent=" + percent + ", copySize="
				+ copySize + "]";
	}

	@Override
	public void run() {
		// A stop requested before the task started ends it without any notification.
		if (isReqStop) {
			GlobalLog.e("HAS REQ STOP");
			return;
		}
		if (downloadFile == null) {
			downloadFile = createTempFile();
			if (downloadFile == null) {
				state = -2;
				notifyListener();
				return;
			}
		}
		isRun = true;
		state = 101; // download started
		notifyListener();
		InputStream is = null;
		try {
			String urlPath = this.url;
			GlobalLog.d("DOWNLOAD URL:" + urlPath);
			// 实例化URL
			URL url = new URL(urlPath);
			// 打开http连接
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);
			conn.setRequestMethod("GET");
			// A size given to the constructor is kept; otherwise the Content-Length is used, which
			// is -1 when the server sends none, so no progress percentage is computed.
			if (totalSize <= 0) {
				this.totalSize = conn.getContentLength();
			}
			// getResponseCode performs the request; any status other than 200 leaves is null, and
			// the task fails with -2.
			int res = conn.getResponseCode();
			GlobalLog.d("DOWNLOAD RES: " + res);
			// 判断是否连接成功 200 表示正常响应
			if (res == 200) {
				is = conn.getInputStream();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (is == null) {
			state = -2;
			notifyListener();
			return;
		}

		FileOutputStream outputStream = null;
		if (downloadFile != null && downloadFile.exists()) {
			try {
				outputStream = new FileOutputStream(downloadFile);
				byte[] data = new byte[1024];
				int nRead;
				while ((nRead = is.read(data)) != -1) {
					outputStream.write(data, 0, nRead);
					copySize += nRead;
					if (totalSize > 0) {
						// Example: 1024 of 2000 bytes copied gives 51.2, truncated to 51; a
						// notification goes out only when this whole percentage rises, so there is
						// at most one per point.
						int cur = (int) ((copySize / (float) totalSize) * 100);
						if (cur > percent) {
							percent = cur;
							GlobalLog.v(percent + "");
							// download progress changed;
							state = 102;
							notifyListener();
						}
					} else if (nRead > 20 * 1024) { // just 20K;
						percent = 0;
						state = 102;
						notifyListener();
					}
				}
				is.close();

			} catch (Exception e) {
				// Any read or write error deletes the partial file and clears downloadFile, which
				// the null check below turns into state -2.
				e.printStackTrace();
				if (downloadFile.exists())
					downloadFile.delete();
				downloadFile = null;
			} finally {
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			downloadFile = null;
		}
		// closed on every path, which also lets go of the connection
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (downloadFile == null) {
			state = -2;
			notifyListener();
			isRun = false;
			return;
		}
		/**
		 * verify the downloaded file against the expected code
		 */
		String validate = FileDigest.hashFile(downloadFile);
		// Verification runs only when verifyCode is longer than three characters. In that case an
		// empty or short digest, such as the "" hashFile returns for an unreadable file, or any
		// mismatch fails the task with -3. TextUtils.equals is case-sensitive, so the expected
		// code must be lower-case hex, as hashFile writes it.
		if (verifyCode != null && verifyCode.length() > 3
				&& (validate == null || validate.length() <= 3
						|| !TextUtils.equals(verifyCode, validate))) {
			state = -3; // verification failed
			GlobalLog.e("DOWNLOAD NO PASS VERIFY");
			downloadFile.delete();
			notifyListener();
			isRun = false;
			return;
		}
		GlobalLog.i("DOWNLOAD PASS VERIFY: " + downloadFile.getAbsolutePath());
		// rename after done
		state = downloadFile.renameTo(new File(filePath)) ? 103 : -2; // download done, or failed to take its name
		percent = 100;
		notifyListener();
		isRun = false;
	}
}
