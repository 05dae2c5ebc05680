package reviews;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.zenrilix.finders.sweepers.AppActivity;

/**
 * Launches the review flow on the activity once the request for it succeeds.
 */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager manager;
    public final int kind;

    public ReviewCompleteListener(ReviewManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // A failed request is dropped: no retry and no review flow.
        if (task.isSuccessful())
            manager.launchReviewFlow(AppActivity.sActivity, task.getResult());
    }
}
