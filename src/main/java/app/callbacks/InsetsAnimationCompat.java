/*
 * Static helpers that build insets-animation objects and read recent process exit records, each a
 * one-line wrapper over an Android platform API.
 */
package app.callbacks;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class InsetsAnimationCompat {
    public static WindowInsetsAnimation.Bounds newInsetsBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation newInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    /**
     * Asks for at most 10 exit records for the package; a pid of 0 means records from every
     * process of that package are included.
     */
    public static List loadProcessExitReasons(ActivityManager activityManager, String packageName) {
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 10);
    }

    /**
     * Empty body; calling it has no effect.
     */
    public static void noOp() {
    }
}
