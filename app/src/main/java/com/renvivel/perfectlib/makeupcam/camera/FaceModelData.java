package com.renvivel.perfectlib.makeupcam.camera;

import android.graphics.PointF;

import com.renvivel.annotation.proguard.KeepClassMembers;

/**
 * Members are kept by name through shrinking.
 */
@KeepClassMembers
final class FaceModelData
{
    PointF model_eyebrow_head; //!< model data for eyebrow head;
    PointF model_eyebrow_tail; //!< model data for eyebrow tail;
    PointF model_eyebrow_lower1; //!< model data for eyebrow lower 1;
    PointF model_eyebrow_lower2; //!< model data for eyebrow lower 2;
    PointF model_eyebrow_lower3; //!< model data for eyebrow lower 3;
    PointF model_eyebrow_upper1; //!< model data for eyebrow upper 1;
    PointF model_eyebrow_upper2; //!< model data for eyebrow upper 2;
    PointF model_eyebrow_upper3; //!< model data for eyebrow upper 3;
    PointF model_eyebrow_top;


    int width; // image width
    int height;// image height
    int stride;
    int mode;
    byte[] data; // image data
    byte[] feather_data;

    /**
     * Reallocates data only when the width or height changes, otherwise the existing array and its
     * contents stay. feather_data is left untouched.
     */
    void AllocByteArray(int width, int height)
    {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            // Two bytes per pixel, so 100x50 gives stride 200 and a data array of 10000 bytes.
            stride = 2 * width;
            data = new byte[stride * height];
        }
    }
}
