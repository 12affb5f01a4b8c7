// Stand-in for Play Core's review manager factory (com.google.android.play:core), which can't be had here.
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) { return new ReviewManager(); }
}
