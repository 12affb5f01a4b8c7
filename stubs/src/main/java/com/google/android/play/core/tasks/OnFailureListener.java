// Stand-in for Play Core 1.x's failure listener (com.google.android.play:core), which can't be had here.
package com.google.android.play.core.tasks;

public interface OnFailureListener { void onFailure(Exception e); }
