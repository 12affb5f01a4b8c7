/*
 * Forwards each picture-taken event from a HandCam to the watch applier it was created with.
 * WatchVtoApplier.create installs it as the camera's listener.
 */
package com.renvivel.perfectlib;

/**
 * Picture-taken listener installed on a {@link HandCam} by the watch applier.
 */
final class WatchVtoApplierPictureTakenListener implements HandCam.OnPictureTakenListener {
    /**
     * Held strongly, so the camera keeps the applier reachable while this listener is set.
     */
    private final WatchVtoApplierBase applier;

    private WatchVtoApplierPictureTakenListener(WatchVtoApplierBase watchVtoApplierBase) {
        this.applier = watchVtoApplierBase;
    }

    @Override
    public void onPictureTaken() {
        applier.onPictureTaken();
    }

    public static HandCam.OnPictureTakenListener create(WatchVtoApplierBase watchVtoObjectApplierBase) {
        return new WatchVtoApplierPictureTakenListener(watchVtoObjectApplierBase);
    }
}
