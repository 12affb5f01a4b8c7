// Stand-in for Play Core's update info (com.google.android.play:core), which can't be had here.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    public int updateAvailability() { return UpdateAvailability.UPDATE_NOT_AVAILABLE; }

    public int installStatus() { return InstallStatus.UNKNOWN; }

    public boolean isUpdateTypeAllowed(int type) { return false; }

    public int availableVersionCode() { return 0; }
}
