package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.annotation.proguard.Keep;

/**
 * The photo hand target: appliers draw on the photo it holds.
 */
@Keep
public final class PhotoHandAr extends HandApplierTarget {

    PhotoHandAr(Bitmap photo) {
        handEngineCtrl.setFrame(photo);
    }

    /**
     * A photo must be set before anything is applied.
     */
    void validateState() {
        if (!handEngineCtrl.hasFrame()) {
            throw new IllegalStateException("No photo is set.");
        }
    }
}
