package webclient;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brisato.lib.push.DefaultModeHandler;

/**
 * Hides the loading message of the portal once its page has loaded.
 */
public final class WebChromeHandler extends WebChromeClient {
	public final DefaultModeHandler handler;

	public WebChromeHandler(DefaultModeHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Progress can report 100 more than once; hiding again is harmless. messageView may be
		// null.
		if (newProgress >= 100 && handler.messageView != null) {
			handler.messageView.setVisibility(View.GONE);
		}
	}
}
