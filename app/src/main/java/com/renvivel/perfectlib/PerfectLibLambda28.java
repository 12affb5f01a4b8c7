/*
 * Runnable that calls resetInitState on the SdkNetworkTaskManager captured at creation when run.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.SdkNetworkTaskManager;

final class PerfectLibLambda28
implements Runnable {
    private final SdkNetworkTaskManager sdkNetworkTaskManager;

    private PerfectLibLambda28(SdkNetworkTaskManager sdkNetworkTaskManager) {
        this.sdkNetworkTaskManager = sdkNetworkTaskManager;
    }

    public static Runnable create(SdkNetworkTaskManager sdkNetworkTaskManager) {
        return new PerfectLibLambda28(sdkNetworkTaskManager);
    }

    @Override
    public void run() {
        // The manager is held by reference, so the reset acts on that same object, not on a copy.
        this.sdkNetworkTaskManager.resetInitState();
    }
}
