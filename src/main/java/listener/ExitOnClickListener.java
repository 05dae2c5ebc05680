package listener;

import android.view.View;

import com.brisato.lib.push.FirstModeHandler;

/**
 * A click on the guide closes it, as a key does.
 */
public final class ExitOnClickListener implements View.OnClickListener {
	public FirstModeHandler handler;

	@Override
	public void onClick(View v) {
		// handler must be set before the first click; null is passed in place of a key event.
		handler.handleKeyEvent(null);
	}
}
