// Stand-in for Play Core's update types (com.google.android.play:core), which can't be had here.
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;
}
