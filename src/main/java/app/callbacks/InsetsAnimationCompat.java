package app.callbacks;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class InsetsAnimationCompat {
    public static WindowInsetsAnimation.Bounds newInsetsBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static WindowInsetsAnimation newInsetsAnimation(int i, Interpolator interpolator, long j) {
        return new WindowInsetsAnimation(i, interpolator, j);
    }

    public static List loadProcessExitReasons(ActivityManager activityManager, String packageName) {
        // pid 0 matches every process of the package, and at most 10 exit records are returned.
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 10);
    }

    public static void noOp() {
    }
}
