/*
 * Two static wrappers over Android text-layout and display-cutout APIs.
 */
package app.callbacks;

import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.DisplayCutout;

public abstract class PrecomputedTextCompat {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void touchSafeInsetBottom(DisplayCutout displayCutout) {
        // The returned bottom inset is discarded; nothing is stored or returned.
        displayCutout.getSafeInsetBottom();
    }
}
