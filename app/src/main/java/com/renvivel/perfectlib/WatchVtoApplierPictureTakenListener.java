package com.renvivel.perfectlib;

/**
 * The applier passed in is not stored, so picture-taken events handled here do not reach it.
 */
final class WatchVtoApplierPictureTakenListener implements HandCam.OnPictureTakenListener {
    private WatchVtoApplierPictureTakenListener(WatchVtoApplierBase watchVtoApplierBase) {
    }

    public static HandCam.OnPictureTakenListener create(WatchVtoApplierBase watchVtoObjectApplierBase) {
        return new WatchVtoApplierPictureTakenListener(watchVtoObjectApplierBase);
    }
}
