// Stand-in for Play Core's review info (com.google.android.play:core), which can't be had here.
package com.google.android.play.core.review;

public class ReviewInfo {}
