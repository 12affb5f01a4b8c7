// Stand-in for Play Core's in-app review manager (com.google.android.play:core), which can't be had here.
// There is no store here: the review flow finishes without showing anything.
package com.google.android.play.core.review;

import android.app.Activity;
import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() { return Task.forResult(new ReviewInfo()); }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) { return Task.forResult(null); }
}
