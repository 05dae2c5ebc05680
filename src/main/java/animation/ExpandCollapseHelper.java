package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import privacy.HideViewTask;

/**
 * Expands a view from no height to its measured height, or collapses it to no height and hides it;
 * onEnd (may be null) runs when the animation ends.
 */
public final class ExpandCollapseHelper
{
	public static void expand(View view, Runnable onEnd)
	{
		// The parent's width gives an exact width, so wrapped text measures to its real height. A
		// width of 0 means the parent has not been laid out yet, and then the view is measured
		// unconstrained.
		int width = ((View) view.getParent()).getWidth();
		view.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY) : View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		int height = view.getMeasuredHeight();
		// The height is set to 0 before the view turns visible, so no frame draws it at full
		// height.
		view.getLayoutParams().height = 0;
		view.setVisibility(View.VISIBLE);
		animateHeight(view, 0, height, new HideViewTask(view, onEnd, 1));
	}

	public static void collapse(View view, Runnable onEnd)
	{
		animateHeight(view, view.getHeight(), 0, new HideViewTask(view, onEnd, 0));
	}

	public static void hide(View view)
	{
		view.setVisibility(View.GONE);
	}

	private static void animateHeight(View view, int from, int to, Runnable end)
	{
		ValueAnimator animator = ValueAnimator.ofInt(from, to);
		animator.setDuration(200);
		animator.addUpdateListener(animation -> {
			// A layout height changes nothing on screen until requestLayout runs, so each frame
			// does both.
			view.getLayoutParams().height = (int) animation.getAnimatedValue();
			view.requestLayout();
		});
		animator.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				end.run();
			}
		});
		animator.start();
	}
}
