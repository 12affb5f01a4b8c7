package com.renvivel.perfectlib;

import android.graphics.Rect;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
public final class FaceData {

    /**
     * {@code Rect} which represents the location of face in the image.
     */
    final Rect faceRect;

    /**
     * Kept for package code only; no public getter exposes it.
     */
    final int index;

    FaceData(Rect faceRect, int index) {
        // The rect is stored as given, so a caller that later mutates it also changes this value.
        this.faceRect = faceRect;
        this.index = index;
    }

    /**
     * {@code Rect} which represents the location of face in the image.
     */
    public Rect getFaceRect() {
        return faceRect;
    }
}
