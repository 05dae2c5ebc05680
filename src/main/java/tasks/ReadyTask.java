package tasks;

import com.brisato.lib.push.PushInfoView;

/**
 * Lets the promo view take input once its delay has passed.
 */
public final class ReadyTask implements Runnable {
	public PushInfoView target;

	@Override
	public void run() {
		// target must be set before the task runs.
		target.ready = true;
	}
}
