// Stand-in for Play Core 1.x's completion listener (com.google.android.play:core), which can't be had here.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> { void onComplete(Task<T> task); }
