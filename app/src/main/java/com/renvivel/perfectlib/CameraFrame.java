package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.makeupcam.camera.FrameProcessingThread;

/**
 * Representation of an video frame from camera.
 */
@Keep
@KeepPublicClassMembers
public final class CameraFrame {
    /*package*/ final byte[] data;
    /*package*/ final int width;
    /*package*/ final int height;
    /*package*/ final boolean mirrored;

    private boolean orientationSet;
    private int orientation;

    /**
     * Create a frame instance.
     *
     * @param data image data; must hold at least width * height * 3 / 2 bytes.
     * @param width image width in pixels; must be a positive even number.
     * @param height image height in pixels; must be a positive even number.
     * @param mirrored if the image should be mirrored.
     */
    public CameraFrame(byte[] data, int width, int height, boolean mirrored) {
        if (width <= 0 || width % 2 != 0) {
            throw new IllegalArgumentException("width must be positive even number");
        }
        if (height <= 0 || height % 2 != 0) {
            throw new IllegalArgumentException("height must be positive even number");
        }
        // Size of a 4:2:0 frame: full-size first plane plus half that again, e.g. 640x480 needs
        // 307200 + 153600 = 460800 bytes. Even dimensions keep the half exact.
        if (data.length < width * height + (width * height >> 1)) {
            throw new IllegalArgumentException("data has insufficient length");
        }
        this.data = data;
        this.width = width;
        this.height = height;
        this.mirrored = mirrored;
    }

    /*package*/ void applyOrientation(FrameProcessingThread.Frame frame) {
        // Until setFrameOrientation is called the frame's own orientation is left untouched.
        if (orientationSet) {
            int orientation;
            // Any value outside 0, 90, 180 or 270 is treated as 0.
            switch (this.orientation) {
                case 90:
                    orientation = 90;
                    break;
                case 180:
                    orientation = 180;
                    break;
                case 270:
                    orientation = 270;
                    break;
                case 0:
                default:
                    orientation = 0;
                    break;
            }
            frame.rotation = orientation;
        }
    }

    /**
     * Set the orientation of the frame. It's usually helpful to call it when this frame is rotated.
     * @param orientation Degree of the frame. Valid values are [0, 90, 180, 270].
     */
    public void setFrameOrientation(int orientation) {
        // Marks the orientation as explicit so applyOrientation overrides the frame even when the
        // value is 0.
        this.orientationSet = true;
        this.orientation = orientation;
    }
}
