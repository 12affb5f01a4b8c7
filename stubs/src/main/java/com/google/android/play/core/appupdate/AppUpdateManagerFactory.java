// Stand-in for Play Core's update manager factory (com.google.android.play:core), which can't be had here.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) { return new AppUpdateManager(); }
}
