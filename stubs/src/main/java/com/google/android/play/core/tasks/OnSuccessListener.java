// Stand-in for Play Core 1.x's success listener (com.google.android.play:core), which can't be had here.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> { void onSuccess(T result); }
