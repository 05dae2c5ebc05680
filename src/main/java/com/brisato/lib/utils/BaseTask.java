/*
 * Runs one HTTP form POST on whatever thread calls run, and records the outcome on public fields:
 * state (10 before running, 11 while running, 0 on success, -1 on any failure), webStatus and
 * webContent. Each state change goes to the attached DownloadTaskManager through notifyListener,
 * which delivers only while isRun is set, so requestStop silences a task by clearing isRun and the
 * listener. A task can be copied, or flattened to a Bundle and rebuilt, and equality uses class,
 * taskId and token.
 */
package com.brisato.lib.utils;

import android.os.Bundle;
import android.os.SystemClock;

import com.brisato.lib.controller.GlobalLog;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class BaseTask implements Runnable {

	/**
	 * HTTP result of the last run: 200, 404 or 500 as received; 900 to 903 for protocol errors,
	 * connect timeouts, other interrupted I/O such as read timeouts, and other I/O errors; -1
	 * otherwise.
	 */
	public int webStatus = -1;
	public int taskId = -1;
	public boolean isRun = false;
	protected DownloadTaskManager listener;
	// initial state
	public int state = 10;
	public String token = null;
	public String url;
	public Object attach;
	public String webContent;
	/**
	 * Form fields for the POST body; values must be Strings, since run and getParam cast them.
	 */
	public Map params = new HashMap();
	public String verifyCode = null;
	public boolean isContinQueue = false;
	public boolean isReqStop = false;
	public String jsonStr;

	public BaseTask(int id) {
		this.taskId = id;
	}

	public void setListener(DownloadTaskManager listener) {
		this.listener = listener;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		BaseTask other = (BaseTask) obj;
		if (this.taskId != other.taskId) {
			return false;
		}
		if (this.token == null) {
			if (other.token != null) {
				return false;
			}
		} else if (!this.token.equals(other.token)) {
			return false;
		}
		return true;
	}

	@Override
	public void run() {
		if (isReqStop) {
			GlobalLog.w("HAS REQ STOP");
			return;
		}
		if (this.url == null) {
			// illegal argument, reported like any other failure
			this.isRun = true;
			this.state = -1;
			// notifyListener delivers only when isRun is true, so the flag is set just before.
			notifyListener();
			return;
		}
		this.isRun = true;
		// running
		this.state = 11;
		notifyListener();

		if (this.params == null) {
			this.params = new HashMap();
		}

		long startTime = SystemClock.uptimeMillis();
		// False here only if requestStop cleared isRun after the start; the else branch then
		// records a failure and the final notify is dropped.
		if ((this.url != null) && (this.params != null) && (this.isRun)) {

			int statusCode = -1;
			// Presetting -1 and clearing webContent makes every exit path below a failure unless a
			// 200 arrives, instead of leaving results from a previous run.
			this.state = -1;
			this.webContent = null;
			GlobalLog.e("URL: " + this.url);
			DefaultHttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(this.url);
			ArrayList pairs = new ArrayList();
			for (String key : (Set<String>) this.params.keySet()) {
				String value = (String) this.params.get(key);
				pairs.add(new BasicNameValuePair(key, value));
				GlobalLog.e(key + "|" + value);
			}
			GlobalLog.e("jsonKey : " + this.params.toString());
			try {
				post.setEntity(new UrlEncodedFormEntity(
						pairs, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			try {
				// Both limits are 10000 ms: a slow connect ends as 901, and a stalled read as 902,
				// because socket timeouts are InterruptedIOExceptions.
				client.getParams().setIntParameter(
						"http.socket.timeout", 10000);
				client.getParams().setIntParameter(
						"http.connection.timeout", 10000);
				HttpResponse response = client
						.execute(post);

				statusCode = response.getStatusLine().getStatusCode();
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					this.webContent = EntityUtils.toString(entity);
					if (this.webContent != null)
						GlobalLog.e("res content: " + this.webContent);
				}
				switch (statusCode) {
				case 200:
					this.webStatus = statusCode;
					break;
				case 404:
					this.webStatus = 404;
					break;
				case 500:
					this.webStatus = 500;
					break;

				default:
					this.webStatus = -1;
					break;
				}
			} catch (ClientProtocolException e) {
				this.webStatus = 900;
			} catch (ConnectTimeoutException e) {
				this.webStatus = 901;
			} catch (InterruptedIOException e) {
				this.webStatus = 902;
			} catch (IOException e) {
				this.webStatus = 903;
			} catch (Exception e) {
				this.webStatus = -1;
			}
			client.getConnectionManager().shutdown();


			GlobalLog.e("server connect error" + this.webStatus);
			
			// Success means exactly 200; a 404 or 500 body is logged, then cleared, so callers see
			// state -1 with no content.
			if(webStatus == 200){
				// finished
				this.state = 0;
			}else{
				if(webContent != null)
					GlobalLog.e("Network Error: " + webContent);
				
				webContent = null;
				// network error
				this.state = -1;
			}
		} else {
			this.webStatus = -1;
			this.state = -1;
		}
		
		long endTime = SystemClock.uptimeMillis();
		GlobalLog.d("EXE TIME: " + (endTime - startTime) + " STATUS: " + this.webStatus);
		GlobalLog.i("WEB RES: " + this.webContent);

		notifyListener();
	}

	/**
	 * A Hashtable rejects null keys and values, so a null value is stored as an empty string and
	 * the field is still sent.
	 */
	public final void addParam(String key, String value) {
		if (params == null) {
			params = new Hashtable();
		}
		if(value == null){
			value = "";
		}
		params.put(key, value);
	}

	/**
	 * params and attach are left out, so a task rebuilt from this Bundle has empty params and no
	 * attachment.
	 */
	public Bundle getBundle() {
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		bundle.putString("jsonStr", jsonStr);
		bundle.putString("web_content", webContent);
		bundle.putString("token", token);
		bundle.putInt("state", state);
		bundle.putString("verify", verifyCode);
		bundle.putInt("task_id", taskId);
		bundle.putInt("web_status", webStatus);
		bundle.putBoolean("is_run", isRun);
		bundle.putBoolean("is_contin_queue", isContinQueue);
		bundle.putBoolean("is_req_stop", isReqStop);
		return bundle;
	}

	/**
	 * Absent keys give null strings, false flags and state 0, while taskId and webStatus default
	 * to -1.
	 */
	public BaseTask(Bundle bundle) {
		this.url = bundle.getString("url");
		this.jsonStr = bundle.getString("jsonStr");
		this.webContent = bundle.getString("web_content");
		this.token = bundle.getString("token");
		this.state = bundle.getInt("state");
		this.verifyCode = bundle.getString("verify");
		this.taskId = bundle.getInt("task_id", -1);
		this.webStatus = bundle.getInt("web_status", -1);
		this.isRun = bundle.getBoolean("is_run");
		this.isContinQueue = bundle.getBoolean("is_contin_queue");
		this.isReqStop = bundle.getBoolean("is_req_stop");
	}

	public final int getResCode() {
		return this.state;
	}

	public final String getWebContent() {
		return this.webContent;
	}

	public final String getParam(String key) {
		if (this.params == null)
			return null;
		return (String) this.params.get(key);
	}

	public BaseTask(int id, String url) {
		this.taskId = id;
		this.url = url;
	}

	/**
	 * params is copied into a new Hashtable so addParam on the copy leaves the source map alone;
	 * listener and verifyCode are not copied, so the copy notifies nobody until setListener is
	 * called.
	 */
	public BaseTask(BaseTask task) {
		taskId = task.taskId;
		url = task.url;
		jsonStr = task.jsonStr;
		if(task.params != null) {
			this.params = new Hashtable();

			Map map = task.params;
			if (map != null && map.size() > 0) {
				this.params.putAll(task.params);
			}
		}

		state = task.state;
		isRun = task.isRun;
		webContent = task.webContent;
		webStatus = task.webStatus;
		attach = task.attach;
		token = task.token;
		isContinQueue = task.isContinQueue;
		isReqStop = task.isReqStop;
	}

	public int hashCode() {
		int prime = 31;
		int result = 1;
		result = prime * result + this.taskId;
		result = prime * result
				+ (this.token == null ? 0 : this.token.hashCode());
		return result;
	}

	public final boolean isRunning() {
		return (this.isRun) && (!this.isReqStop);
	}

	public void notifyListener() {
		GlobalLog.e("send message: " + this.taskId + " state: " + this.state);
		DownloadTaskManager listener = this.listener; // requestStop may clear it meanwhile
		if (this.isRun && listener != null) {
			listener.notifyTaskState(this.state, this);
		}
	}

	/**
	 * Only flags change: a request already in flight still completes, but its final notify is
	 * dropped.
	 */
	public void requestStop() {
		GlobalLog.e("Network Task REQ STOP");
		listener = null;
		isRun = false;
		isReqStop = true;

	}

	public String toString() {
		return "NetworkTask [mWebStatus=" + this.webStatus + ", taskId=" + this.taskId + ", isRun="
				+ this.isRun + " url=" + this.url + ", verify=" + this.verifyCode+ ", jsonStr=" + jsonStr
				+ ", attach=" + this.attach + ", webContent=" + this.webContent
				+ ", state=" + this.state + ", token=" + this.token
				+ ", jsonKey=" + this.params + "]";
	}
}
