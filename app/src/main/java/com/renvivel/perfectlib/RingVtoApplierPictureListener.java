/*
 * Forwards a HandCam picture-taken event to the ring applier it wraps; RingVtoApplier.create
 * builds one for each HandCam applier and sets it as the camera's listener.
 */
package com.renvivel.perfectlib;

/**
 * Picture-taken listener installed on a {@link HandCam} by the ring applier.
 */
final class RingVtoApplierPictureListener implements HandCam.OnPictureTakenListener {

    private final AbstractRingVtoApplier applier;

    /**
     * Returns the interface type, so callers never depend on this class.
     */
    public static HandCam.OnPictureTakenListener create(final AbstractRingVtoApplier abstractRingVtoApplier) {
        return new RingVtoApplierPictureListener(abstractRingVtoApplier);
    }

    private RingVtoApplierPictureListener(final AbstractRingVtoApplier abstractRingVtoApplier) {
        this.applier = abstractRingVtoApplier;
    }

    @Override
    public void onPictureTaken() {
        applier.onPictureTaken();
    }
}
