/*
 * Downloads one file with ten parallel range tasks into a temporary file, then checks its MD5 and
 * renames it to filePath. run first opens a connection to learn the content length and sizes the
 * temp file to it. It then splits the file into ten equal blocks, extending the last one to the
 * end, and submits one DownloadRangeTask per block to its own pool. Next it polls once a second,
 * summing each sub-task's downloadSize for percent and speed and resubmitting failed blocks while
 * retries remain. cleanup always runs afterwards: it stops the sub-tasks, shuts the pool down, and
 * deletes the temp file unless the state is 103.
 */
package com.brisato.lib.utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.brisato.lib.controller.GlobalLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 多线程文件下载任务类
 * 
 */
public final class MultiDownloadTask extends DownloadFileTask {
	
	/**
	 * This value is both the pool size and the number of blocks run splits the file into.
	 */
	public final int threadCount = 10;// 下载线程数量
	/**
	 * run replaces this with totalSize / threadCount. Until then, getBundle reports the initial
	 * two megabytes.
	 */
	public long blockSize = 1024 * 1024 * 2;// 每条线程下载大小
	/**
	 * Seconds since the sub-tasks started, at least 1 once polling begins. It is the divisor for
	 * the speed.
	 */
	public long usedTime = 0;
	public long endTime;
	/**
	 * Sum of every sub-task's downloadSize at the last poll.
	 */
	public long downloadedSize;
	/**
	 * Created lazily in run. cleanup shuts it down and nulls it, which turns addSubTask into a
	 * no-op.
	 */
	public ExecutorService executor = null;
	public final ArrayList subTasks;
	
	public MultiDownloadTask(String url,String filePath,String apkName,String token){
		super(3, url, filePath, apkName, 0,token);
		subTasks = new ArrayList();
	}
	
	/**
	 * 增加子任务，用户保证子任务不被重复添加
	 * @param task
	 */
	public final synchronized void addSubTask(DownloadRangeTask task){
		// Ignored once the pool is missing or shut down, so no sub-task starts after cleanup.
		if(subTasks == null || executor == null || executor.isShutdown()){
			return ;
		}
		// Duplicates are detected by equals and are logged instead of being run again.
		if(subTasks.contains(task)){
			GlobalLog.v("already has tasks: "+subTasks.size());
			return;
		}
		subTasks.add(task);
		executor.execute(task);
	}
	
	@Override
	public final void requestStop() {
		GlobalLog.e("MultiDownloadTask REQ STOP TASK"+token);
		// Cleared before taking the monitor, so the polling loop in run stops at its next check
		// even while this thread waits for the lock.
		isRun = false;
		synchronized (this) {
			// Sub-tasks are signalled from a snapshot of the list with requestStopWithoutClosing.
			// Their full requestStop is left to cleanup.
			ArrayList<DownloadRangeTask> tempList = new ArrayList<DownloadRangeTask>();
			tempList.addAll(subTasks);
			for (DownloadRangeTask task : tempList) {
				if(task!=null){
					task.requestStopWithoutClosing();
				}
			}
		}
		// The parent's stop runs last, after every sub-task has been signalled.
		super.requestStop();
	}
	
	/**
	 * 清理文件
	 */
	public final void cleanup(){
		// 回收资源
		synchronized (this) {
			ArrayList<DownloadRangeTask> tempList = new ArrayList<DownloadRangeTask>();
			tempList.addAll(subTasks);
			for (DownloadRangeTask task : tempList) {
				if(task!=null){
					task.requestStop();
				}
			}
			subTasks.clear();
		}
		if(executor!=null){
			executor.shutdownNow();
			try {
				// Waits in ten-second rounds until every pool thread ends, so no sub-task is still
				// writing when the temp file is deleted below.
				while(!executor.awaitTermination(10, TimeUnit.SECONDS)){
					Thread.sleep(1000);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			executor = null;
		}
		// 删除无用文件
		if (downloadFile != null && downloadFile.exists()&&state!=103 ) {
			// State 103 is set only after a successful rename, and then the file is kept. Any
			// other state deletes the partial temp file.
			boolean deleteRes = downloadFile.delete();
			GlobalLog.e("Delete download file: "+downloadFile.getAbsolutePath()+"\ndel res:"+deleteRes);
		} else {
			GlobalLog.e("Del file is not existed: "+(null!= downloadFile?downloadFile.getAbsolutePath(): "null"));
		}
	}
	
	@Override
	public final void run() {
		Log.e("MuliteDownloadFileTask", "START-MULITE-DOWNLOAD");
		// A stop requested before a pool thread picks this task up ends it without any state
		// report.
		if(isReqStop){
			GlobalLog.w("HAS REQ STOP");
			return ;
		}
		if(listener==null){
			Log.e("MuliteDownloadFileTask", "WHY Manager is null?");
			// Without a listener the task reports -2 at once and downloads nothing.
			state = -2 ;
			notifyListener();
			return ;
		}
		isRun = true;
		try {
			state = 100 ;
			notifyListener();
			URL downloadUrl = null;
			// 建立一个远程连接句柄，此时尚未真正连接
			try {
				downloadUrl = new URL(url);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			GlobalLog.v("DOWNLOAD URL:"+downloadUrl.toString());
			long totalStart = System.currentTimeMillis();
			// A single pass: the break on success skips the line that sets -1, while any caught
			// exception falls through to it.
			do{
				// 1001 获取文件的大小
				try
				{
					HttpURLConnection conn = (HttpURLConnection) downloadUrl.openConnection();
					conn.setConnectTimeout(5 * 1000);
					conn.setRequestMethod("GET");
					// Sub-tasks are given the URL the connection reports.
					url = conn.getURL().toString() ;
					// getContentLength returns -1 when the server sends no length, and the check
					// below treats that as a failure.
					totalSize = conn.getContentLength();// 根据响应获取文件大小
					conn.disconnect();
					break;
				} catch (ProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				totalSize = -1L ;
			}while(false);
			GlobalLog.v("GET FILE LENGTH TIME: "+(System.currentTimeMillis()-totalStart)+"ms");
			// An unknown or zero length gives state -2, because the file cannot be split into
			// ranges.
			if (totalSize <= 0) {
				state = -2 ;
				notifyListener();
				return;
			}
			RandomAccessFile raf;
			if (downloadFile == null) {
				downloadFile = createTempFile();
				if(downloadFile == null){
					state = -2;
					notifyListener();
					return ;
				}
			}
			// 1002 创建临时文件
			raf = new RandomAccessFile(downloadFile, "rwd");
			// The whole file is preallocated so each sub-task can write its range at its own
			// offset. The file is closed right away because only its length matters here.
			try {
				raf.setLength(totalSize);// 设置文件大小
			} finally {
				raf.close();// 关闭
			}
			// Example: totalSize 25,000,005 gives blockSize 2,500,000. Block 0 covers 0 to
			// 2,499,999, and block 9 starts at 22,500,000 and ends at totalSize, taking the 5
			// leftover bytes.
			blockSize = totalSize / threadCount;

			if(executor==null){
				executor = Executors.newFixedThreadPool(threadCount);
			}
			
			// 1003 创建子下载线程
			for (int i = 0; i < threadCount; i++) {
				// i is widened to long because blockSize is long, so offsets past 2 GB do not
				// overflow.
				long startPos = i * blockSize;
				long endPos = (i + 1) * blockSize - 1;
				if (i == threadCount - 1) {// 最后一条线程下载文件剩下的all
					endPos = totalSize ;
				}
				DownloadRangeTask task = new DownloadRangeTask(i, totalSize, url, downloadFile, startPos, endPos);
				addSubTask(task);
			}
			
			state = 101 ;
			notifyListener() ;
			// Progress is reported only when percent rises, not on every one-second poll.
			int lastPercent = 0 ;
			long startTime = System.currentTimeMillis() ;
			boolean compFlag = false ;
			// 定时估算下载进度和速度
			while (true) {
				// The loop exits when all blocks are done or a stop cleared isRun. Verification
				// runs only in the first case.
				if(compFlag||!isRun){
					if(isRun){// 全部完成，进行校验
						String md5Str = FileDigest.hashFile(downloadFile);
						/**
						 * 校验成功后需删除源文件和缓存文件
						 */
						if(md5Str!=null && verifyCode!=null && verifyCode.length()>3 && md5Str.length()>3  && !TextUtils.equals(verifyCode, md5Str)){//校验不通过
							// A mismatch counts only when both digests exist, both are longer than
							// three characters, and they differ. A missing or short verifyCode
							// skips the check and the file is accepted.
							state = -3 ;
							GlobalLog.e("DOWNLOAD NO PASS VERIFY: NET->"+verifyCode+" CUR->"+md5Str);
							notifyListener();
							isRun = false;
						}else if(isRun){
							GlobalLog.i("DOWNLOAD PASS VERIFY");
							File realFile = new File(filePath);
							setFilePermissions(realFile);
							// A failed rename reports -2, so state is not 103 and cleanup deletes
							// the temp file.
							state = downloadFile.renameTo(realFile) ? 103 : -2 ;
							percent = 100 ;
							notifyListener();
							// Removes leftover .temp files in the target's directory whose names
							// start with the target's name.
							deleteTempFiles(realFile);
						}
					}
					break;
				}
				
				// 暂停检查是否所有子线下载都完成了
				int comCount = 0;
				// Reset on each poll because the total is rebuilt from every sub-task's current
				// count.
				downloadedSize = 0;
				for (int i = 0; i < subTasks.size(); i++) {
					DownloadRangeTask task = (DownloadRangeTask) subTasks.get(i);
					// A stop during the scan returns at once, and the finally block still runs
					// cleanup.
					if(!isRun){
						return;
					}
					// A failed, unfinished block is resubmitted while retries remain, and its
					// bytes are not counted this round.
					if (task.failed && isRun && !task.complete && executor!=null) { // 此段下载出错
						// 重新执行子任务
						GlobalLog.e("FOUND FAILED TASK: " + task.id);
						task.failed = false;
						// The decrement comes before the check. A block with retryCount 3 is
						// resubmitted at most twice before the whole download ends with -2.
						task.retryCount--;
						if(task.retryCount<=0){
							state = -2 ;
							notifyListener() ;
							return;
						}
						executor.execute(task);
					} else {
						downloadedSize += task.downloadSize;
						if (task.complete) {
							comCount++;
						}
					}
				}
				copySize = downloadedSize;
				// Integer division rounds down: 5,000,000 of 20,000,000 bytes gives 25. totalSize
				// is known to be positive here.
				percent = (int) (copySize * 100 / totalSize) ;

				// Either condition ends the loop on the next pass, where verification runs.
				if (percent == 100 || comCount == subTasks.size()) {
					compFlag = true;
				}
				endTime = System.currentTimeMillis();
				// Clamped to 1 so polls within the first second do not divide by zero.
				usedTime = (int) ((endTime - startTime) / 1000);
				if (usedTime == 0) {
					usedTime = 1;
				}
				// Bytes per second divided by 1024. Example: 10,485,760 bytes in 5 seconds gives
				// 2048.
				downloadSpeed = (int) (downloadedSize / usedTime) / 1024;

				GlobalLog.v("download percent: " + percent + " speed: " + downloadSpeed + " compCount: " + comCount);
				state = 102 ;
				if (percent - lastPercent > 0) {
					notifyListener() ;
				}
				lastPercent = percent ;
				Thread.sleep(1000);
			}
		} catch (Exception e) {
			// Any exception, including from file setup or the sleep, ends with state -2.
			e.printStackTrace();
			state = -2 ;
			notifyListener();
		}finally{
			// Runs on every exit path, including the early returns inside the loop.
			cleanup();
		}
	}
	
	/**
	 * 删除目标文件的缓冲文件
	 * @param realFile
	 */
	public static void deleteTempFiles(File realFile){
		File fileDir = realFile.getParentFile();
		if(!fileDir.isDirectory()){
			return ;
		}
		File[] files = fileDir.listFiles();
		if(files==null||files.length==0){
			return ;
		}
		for (File file : files) {
			// The name must start with the target's full name and end with .temp. For example,
			// game.apk.1.temp is deleted for game.apk.
			if(file.getName().startsWith(realFile.getName()) && file.getName().endsWith(".temp")){
				GlobalLog.i("DEL FILE: "+file.getName());
				file.delete();
			}
		}
	}
	
	@Override
	public final Bundle getBundle() {
		// Starts from the parent's Bundle, or a new one when that is null, and adds the fields
		// specific to this multi-block task.
		Bundle bundle = super.getBundle();
		if(bundle == null){
			bundle = new Bundle();
		}
		bundle.putLong("block_size", blockSize);
		bundle.putLong("current_size", downloadedSize);
		bundle.putLong("used_time", usedTime);
		bundle.putLong("current_time", endTime);
		// threadCount is stored under single_count as a long.
		bundle.putLong("single_count", threadCount);
		return bundle;
	}

}
