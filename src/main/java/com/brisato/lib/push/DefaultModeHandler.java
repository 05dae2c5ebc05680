/*
 * Shows a full-screen web page inside the host activity. showPushInfo builds a frame holding a
 * WebView with a centred gray loading text on top, then loads either the default url or an
 * http/https url passed in the launching intent's "url" extra. Back and the controller Select
 * button close the activity, and every other key is passed on unconsumed. The webView and
 * messageView fields stay null until showPushInfo runs.
 */
package com.brisato.lib.push;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisato.lib.controller.BundleObject;
import com.brisato.lib.controller.ControllerKeyEvent;
import com.brisato.lib.controller.ControllerService;
import com.brisato.lib.utils.BrisatoRecomdService;

import webclient.WebChromeHandler;

public final class DefaultModeHandler implements ModeHandler {
	public final Activity activity;
	/**
	 * Fallback page, replaced in showPushInfo only when the intent supplies an http or https url.
	 */
	public String url = "http://games.example:8080/portal/moregames/index.html";
	public WebView webView;
	public TextView messageView ;

	public DefaultModeHandler(Activity activity) {
		this.activity = activity;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	@SuppressWarnings("deprecation")
	public final void showPushInfo() {
		// With no activity there is nothing to attach views to, so nothing is built or loaded.
		if(activity == null){
			return;
		}
		//create layout
		FrameLayout fl = new FrameLayout(activity);
		fl.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		
		
		//webview
		webView = new WebView(activity);
		FrameLayout.LayoutParams wvprm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		webView.setLayoutParams(wvprm);
		fl.addView(webView);
		
		//loading textView
		messageView  = new TextView(activity);
		// Wrap-content size plus CENTER gravity keeps the loading text in the middle, and it draws
		// over the WebView because it is added after it.
		FrameLayout.LayoutParams mvprm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		mvprm.gravity = Gravity.CENTER;
        messageView.setLayoutParams(mvprm);
        messageView.setTextColor(Color.GRAY);
        messageView.setText(BundleObject.getString(activity, 6));
        messageView.setTextSize(16f);
        fl.addView(messageView);
        
		activity.setContentView(fl);
		//set url;
		String url = activity.getIntent().getStringExtra("url");
		if (url != null && isWebUrl(url)) {
			this.url = url;
		}
		
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setWebChromeClient(new WebChromeHandler(this));
		webView.loadUrl(this.url);
	}

	private static boolean isWebUrl(String url) {
		String scheme = Uri.parse(url).getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}

	@Override
	public final void releaseResources() {
	}

	@Override
	public final boolean handleControllerKey(ControllerKeyEvent e) {
		int key =e.getKeyCode();
		// Only Select is consumed; any other controller key returns false so the caller can handle
		// it.
		if(key == KeyEvent.KEYCODE_BUTTON_SELECT){
			activity.finish();
			return true;
		}
		return false;
	}

	@Override
	public final void setControllerService(ControllerService service) {

		if (service != null) {
			// A null service is skipped; otherwise dpad mode is started with argument 0.
			service.getDpadService().startDpadMode(0);
		}

	}

	@Override
	public final boolean handleKeyEvent(KeyEvent event) {
		// Back is handled here and consumed.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			activity.finish();
			return true;
		}
		return false;
	}

	@Override
	public final boolean isPersistent() {
		return false;
	}

	@Override
	public final void setRecomdService(BrisatoRecomdService service) {

	}

}
