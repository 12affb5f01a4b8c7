// Stand-in for Play Core's update-flow result codes (com.google.android.play:core), which can't be had here.
package com.google.android.play.core.install.model;

public final class ActivityResult {
    public static final int RESULT_IN_APP_UPDATE_FAILED = 1;
}
