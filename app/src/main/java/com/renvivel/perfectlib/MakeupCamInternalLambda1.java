/*
 * Forwards MakeupCam's picture-taken notification to one MakeupCamInternal: create binds a new
 * listener to the given instance, and every onTaken call invokes that instance's onPictureTaken.
 */
package com.renvivel.perfectlib;

final class MakeupCamInternalLambda1 implements MakeupCam.OnPictureTakenListener {
    private final MakeupCamInternal makeupCamInternal;

    private MakeupCamInternalLambda1(MakeupCamInternal makeupCamInternal) {
        this.makeupCamInternal = makeupCamInternal;
    }

    public static MakeupCam.OnPictureTakenListener create(MakeupCamInternal makeupCamInternal) {
        return new MakeupCamInternalLambda1(makeupCamInternal);
    }

    @Override
    public void onTaken() {
        this.makeupCamInternal.onPictureTaken();
    }
}
