package com.brisato.lib.utils;

import android.os.Bundle;

import com.brisato.lib.controller.GlobalLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

// default range is [start_pos, end_pos]
public final class DownloadRangeTask extends DownloadFileTask {
    public final URL url;
    public final File file;
    public final long startPosition;
    public final long endPosition;
    protected boolean complete = false;
    protected long downloadSize = 0;
    protected int id;

    public InputStream inputStream = null;
    public RandomAccessFile randomAccessFile = null;
    public HttpURLConnection connection = null;

    public long targetSize = 0;
    public boolean failed = false;
    public int retryCount = 3;

    public DownloadRangeTask(int id, long fileSize, String urlPath, File file, long startPos, long endPos) {
        super(id, urlPath, file.getParent(), file.getName(), fileSize);
        URL url1 = null;
        try {
            url1 = new URL(urlPath);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        url = url1;
        this.file = file;
        startPosition = startPos;
        endPosition = endPos;
        this.id = id;
        this.complete = false;
        if (startPos == endPos) {
            this.complete = true;
        }
        if(endPos == totalSize)
            targetSize = totalSize - startPos;
        else
            targetSize = endPos - startPos + 1;
    }

    @Override
    public void run() {
        long fileSize = targetSize;
        long start = startPosition;
        try {
            if (isReqStop) {
                GlobalLog.w("HAS REQ STOP");
                return;
            }
            isRun = true;
            failed = false;
            downloadSize = 0;
            if (complete)
                return;

            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Range", "bytes=" + start + "-" + endPosition);

            inputStream = connection.getInputStream();
            randomAccessFile = new RandomAccessFile(file, "rwd");
            randomAccessFile.seek(start);

            byte[] buffer = new byte[10240];
            int offset = 0;

            while ((offset = inputStream.read(buffer)) >= 0 && isRun) {
                randomAccessFile.write(buffer, 0, offset);
                downloadSize += offset;
            }

            GlobalLog.i("S" + this.id + " DOWNLOAD SIZE: " + downloadSize + " target: " + fileSize);

            if (downloadSize == fileSize)
                complete = true;
        } catch (Exception e) {
            e.printStackTrace();
            failed = true;
            return;
        } finally {
            // a failed range lets go of its connection, stream and file as well
            try {
                if (connection != null) {
                    connection.disconnect();
                    connection = null;
                }
                if (inputStream != null) {
                    inputStream.close();
                    inputStream = null;
                }
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                    randomAccessFile = null;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public Bundle getBundle() {
        Bundle d = super.getBundle();
        if (d == null) {
            d = new Bundle();
        }

        d.putInt("id", id);
        d.putString("down_url", url.toString());
        d.putString("file_path", file.getAbsolutePath());
        d.putLong("start_position", startPosition);
        d.putLong("end_position", endPosition);
        d.putLong("download_size", downloadSize);
        d.putBoolean("compelte", complete);

        d.putBoolean("is_run", isRun);

        return d;
    }

    @Override
    public void requestStop() {
        GlobalLog.e("Single Download TASK REQ STOP: " + this.id);

        this.isRun = false;
        try {
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                inputStream = null;
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                randomAccessFile = null;
            }
        } catch (Exception e) {

        }

        super.requestStop();
    }

    public void requestStopWithoutClosing() {
        this.isRun = false;
        super.requestStop();
    }


}
