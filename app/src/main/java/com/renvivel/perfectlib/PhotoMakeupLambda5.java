/*
 * Guard step for detecting faces in a still bitmap. When called, it refuses to run if PhotoMakeup
 * already holds a frame or a detection is in progress. Otherwise it logs the GL maximum texture
 * size and source size, sets detecting, and yields the bitmap.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;
import com.renvivel.common.opengl.GLInfo;
import com.renvivel.common.utility.Log;

import java.util.concurrent.Callable;

/**
 * Captures a bitmap and defers processing it until call().
 */
final class PhotoMakeupLambda5 implements Callable {
    private final PhotoMakeup makeup;
    private final Bitmap bitmap;

    private PhotoMakeupLambda5(PhotoMakeup photoMakeup, Bitmap bitmap) {
        this.makeup = photoMakeup;
        this.bitmap = bitmap;
    }

    public static Callable create(PhotoMakeup photoMakeup, Bitmap bitmap) {
        return new PhotoMakeupLambda5(photoMakeup, bitmap);
    }

    @Override
    public Object call() throws Exception {
        // The captured bitmap is passed as the same reference; no copy is made here.
        if (this.makeup.frame != null) {
            throw new IllegalStateException("Face already detected.");
        }
        if (this.makeup.detecting) {
            throw new IllegalStateException("Face is detecting.");
        }
        Log.info("PhotoMakeup", "[detectFace] maxTextureSize=" + GLInfo.maxTextureSize + ", src="
                + this.bitmap.getWidth() + "x" + this.bitmap.getHeight());
        // Set only after both checks pass; the detectFace success and error consumers reset it to
        // false.
        this.makeup.detecting = true;
        return this.bitmap;
    }
}
