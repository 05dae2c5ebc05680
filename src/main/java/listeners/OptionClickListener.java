package listeners;

import android.view.View;

import com.brisato.lib.push.PushInfoView;

/**
 * Kind 0 is the promo image (accept), kind 1 the close button (decline).
 */
public final class OptionClickListener implements View.OnClickListener {
	public final int kind;
	public PushInfoView target;

	public OptionClickListener(int kind) {
		this.kind = kind;
	}

	@Override
	public void onClick(View v) {
		// Only kind 0 accepts; every other kind declines, not only kind 1. target must be set
		// first.
		target.finishWithResult(kind == 0);
	}
}
