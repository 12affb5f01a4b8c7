package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;

/**
 * The live camera hand target: appliers draw on its frames and hear when it takes a picture.
 */
@Keep
public final class HandCam extends HandApplierTarget {

    /**
     * Told when the camera takes a picture; the applier made last for this camera sets it.
     */
    interface OnPictureTakenListener {
        void onPictureTaken();
    }

    volatile OnPictureTakenListener onPictureTakenListener;

    HandCam() {
    }

    void onPictureTaken() {
        final OnPictureTakenListener listener = onPictureTakenListener;
        if (listener != null) {
            listener.onPictureTaken();
        }
    }
}
