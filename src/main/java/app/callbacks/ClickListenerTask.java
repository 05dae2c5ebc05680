/*
 * One View.OnClickListener serves several click targets chosen by kind. Kinds 0 to 3 forward the
 * target and clicked view to i9.a, t4_2.a, u7.a and MaxNativeAdView.b, and any other kind treats
 * the target as a ConsentItem and toggles it. The target is cast only when a click arrives, so its
 * class must match the kind.
 */
package app.callbacks;

import android.view.View;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.zenrilix.finders.sweepers.R;
import com.inmobi.media.i9;
import com.inmobi.media.t4_2;
import com.inmobi.media.u7;
import privacy.ConsentItem;
import privacy.ConsentSectionTask;
import animation.ExpandCollapseHelper;

public final class ClickListenerTask implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListenerTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0:
                i9.a((i9)target, view);
                break;
            case 1:
                t4_2.a((t4_2)target, view);
                break;
            case 2:
                u7.a((u7)target, view);
                break;
            case 3:
                MaxNativeAdView.b((MaxNativeAd)target, view);
                break;
            default:
                // An expanded item is marked collapsed, its divider shown, its content handed to
                // ExpandCollapseHelper and its arrow image replaced. An item that is not expanded
                // goes through animateCollapse.
                ConsentItem consentItem = (ConsentItem)target;
                if (consentItem.expanded) {
                    // The flag is cleared before the helper is called, so a second click, even
                    // while the content is still changing, takes the animateCollapse branch.
                    consentItem.expanded = false;
                    consentItem.divider.setVisibility(View.VISIBLE);
                    ExpandCollapseHelper.expand(consentItem.content, new ConsentSectionTask(consentItem, false, 0));
                    consentItem.arrow.setImageResource(R.drawable.arrow_face_up);
                } else {
                    consentItem.animateCollapse();
                }
        }
    }
}
