package com.renvivel.perfectlib;

/**
 * Picture-taken listener installed on a {@link HandCam} by the ring applier.
 */
final class RingVtoApplierPictureListener implements HandCam.OnPictureTakenListener {

    /**
     * The applier argument is accepted but not kept, so the listener holds no reference to it.
     */
    public static HandCam.OnPictureTakenListener create(@SuppressWarnings("unused") final AbstractRingVtoApplier abstractRingVtoApplier) {
        return new RingVtoApplierPictureListener(abstractRingVtoApplier);
    }

    private RingVtoApplierPictureListener(@SuppressWarnings("unused") final AbstractRingVtoApplier abstractRingVtoApplier) {}
}
