/*
 * Static one-line wrappers over WindowInsets.Builder constructors and setters, plus
 * View.setTransitionVisibility. A caller creates a builder with newWindowInsetsBuilder or
 * newBuilderFrom, then sets insets or a display cutout through the apply methods, and builds the
 * result itself. Each apply method changes the builder it is given and returns nothing, so the
 * same builder must be passed to every call.
 */
package app.callbacks;

import android.graphics.Insets;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsCompat {
    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newBuilderFrom(WindowInsets windowInsets) {
        // Seeds the builder with the values of windowInsets, so any category not set afterwards
        // keeps its value from there.
        return new WindowInsets.Builder(windowInsets);
    }

    /**
     * Takes visibility first and the view second, the reverse of the builder helpers, which take
     * their target first.
     */
    public static void applyTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void applyDisplayCutout(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
