/*
 * Holds the text and views of one consent section in the GDPR dialog and switches it between open
 * and closed. expand shows the content, buttons and divider at once, plus the detail view when
 * note is non-empty. collapse hides them at once but keeps the buttons and divider while locked.
 * animateCollapse animates the content closed and passes ConsentVisibilityTask steps that hide the
 * divider and show or hide the detail. The expanded field is set true when closing and false when
 * opening. The view fields start null and must be assigned before any of these methods runs.
 */
package privacy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import animation.ExpandCollapseHelper;
import app.callbacks.MultiTaskRunnable;
import com.zenrilix.finders.sweepers.R;

public final class ConsentItem {
    public Button acceptButton;
    public ImageView arrow;
    public CardView card;
    public TextView content;
    public Button declineButton;
    public TextView detail;
    public View divider;
    public boolean expanded = true;
    public final String note;
    public TextView header;
    public boolean locked;
    public final String description;
    public final String title;
    public final String subtitle;
    public boolean required;

    public ConsentItem(String title, String subtitle, String note, String description, boolean required) {
        this.title = title;
        this.subtitle = subtitle;
        this.note = note;
        this.description = description;
        this.required = required;
        this.locked = false;
    }

    public final void animateCollapse() {
        this.expanded = true;
        ConsentVisibilityTask task = new ConsentVisibilityTask(this, 0);
        ExpandCollapseHelper.collapse(this.content, new MultiTaskRunnable(this, new ConsentVisibilityTask(this, 1), task, 14));
        this.arrow.setImageResource(R.drawable.arrow_face_down);
    }

    public final void collapse() {
        this.expanded = true;
        ExpandCollapseHelper.hide(this.content);
        if (!this.locked) {
            ExpandCollapseHelper.hide(this.acceptButton);
            ExpandCollapseHelper.hide(this.declineButton);
            ExpandCollapseHelper.hide(this.divider);
        }
        // A declined item with a non-empty note keeps its detail view visible; otherwise the
        // detail view is hidden.
        if (this.declineButton.isSelected() && !this.note.isEmpty()) {
            this.detail.setVisibility(View.VISIBLE);
        } else {
            ExpandCollapseHelper.hide(this.detail);
        }
        this.arrow.setImageResource(R.drawable.arrow_face_down);
    }

    public final void expand() {
        this.expanded = false;
        this.content.setVisibility(View.VISIBLE);
        if (!this.note.isEmpty()) {
            this.detail.setVisibility(View.VISIBLE);
        }
        this.acceptButton.setVisibility(View.VISIBLE);
        this.declineButton.setVisibility(View.VISIBLE);
        this.divider.setVisibility(View.VISIBLE);
        this.arrow.setImageResource(R.drawable.arrow_face_down);
    }
}
