package privacy;

import android.view.View;
import android.widget.TextView;

/**
 * Keeps the header's current typeface and swaps only its style; header must be set before focus
 * changes.
 */
public final class FocusTypefaceListener implements View.OnFocusChangeListener {
    public final ConsentItem holder;

    public FocusTypefaceListener(ConsentItem h) {
        this.holder = h;
    }

    // Bold italic (3) while focused, bold (1) otherwise
    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            TextView textView = this.holder.header;
            textView.setTypeface(textView.getTypeface(), 3);
        } else {
            TextView textView2 = this.holder.header;
            textView2.setTypeface(textView2.getTypeface(), 1);
        }
    }
}
