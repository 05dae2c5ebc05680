// Stand-in for Play Core's ReviewManagerFactory: no store here, so the local review manager answers.
package com.google.android.play.core.review;

import android.content.Context;

import com.google.android.play.core.review.testing.FakeReviewManager;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new FakeReviewManager(context);
    }
}
