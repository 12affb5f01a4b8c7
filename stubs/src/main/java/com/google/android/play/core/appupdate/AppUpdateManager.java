// Stand-in for Play Core's in-app update manager (com.google.android.play:core), which can't be had here.
// There is no store here: no update is ever available and no flow starts.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    public Task<AppUpdateInfo> getAppUpdateInfo() { return Task.forResult(new AppUpdateInfo()); }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) { return false; }

    public void registerListener(InstallStateUpdatedListener listener) {}

    public void unregisterListener(InstallStateUpdatedListener listener) {}

    public Task<Void> completeUpdate() { return Task.forResult(null); }
}
