/*
 * Restyles the header of one consent item when the view this listener is attached to gains or
 * loses focus. Passing the header's current typeface as the base keeps its font family and changes
 * only the style.
 */
package privacy;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public final class FocusTypefaceListener implements View.OnFocusChangeListener {
    public final ConsentItem holder;

    public FocusTypefaceListener(ConsentItem holder) {
        this.holder = holder;
    }

    // Bold italic while focused, bold otherwise
    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            TextView textView = this.holder.header;
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD_ITALIC);
        } else {
            TextView textView = this.holder.header;
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        }
    }
}
