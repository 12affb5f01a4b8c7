package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.torletro.clgpuimage.CLHandARFilter;
import com.renvivel.thirdparty.com.google.common.util.concurrent.Futures;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

/**
 * Hands back the frame a hand target is drawn on. The hand engine that draws nails and 3D objects
 * is native and not part of this build, so every call gives the frame as it is.
 */
final class HandEngineCtrl {

    private Bitmap frame;

    synchronized void setFrame(Bitmap frame) {
        this.frame = frame;
    }

    synchronized boolean hasFrame() {
        return frame != null;
    }

    ListenableFuture<Bitmap> applyNail(CLHandARFilter.HandARParameters parameters) {
        return currentFrame();
    }

    ListenableFuture<Bitmap> applyWrist(File object, float objectDistanceRatio, boolean isRigidBody) {
        return currentFrame();
    }

    ListenableFuture<Bitmap> applyRing(File object, float objectDistanceRatioBack, float objectDistanceRatioPalm) {
        return currentFrame();
    }

    ListenableFuture<Bitmap> clearAllEffects() {
        return currentFrame();
    }

    private synchronized ListenableFuture<Bitmap> currentFrame() {
        return Futures.immediateFuture(frame);
    }
}
