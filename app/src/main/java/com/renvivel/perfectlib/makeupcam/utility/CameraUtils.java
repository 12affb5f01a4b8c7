/*
 * Converts a bitmap into a YUV 4:2:0 semi-planar byte buffer, and wraps such a buffer in a frame
 * for the frame-processing thread. bitmapToYuv copies the ARGB pixels, sizes the buffer and fills
 * it through convertArgbToYuv. It can then recycle the source bitmap.
 */
package com.renvivel.perfectlib.makeupcam.utility;

import android.graphics.Bitmap;

import com.renvivel.perfectlib.makeupcam.camera.FrameProcessingThread;

public final class CameraUtils {

    private CameraUtils() {
    }

    public static class PictureTaken {

        private PictureTaken() {
        }

        // Writes the Y plane followed by interleaved V/U samples (one pair per 2x2 block).
        private static void convertArgbToYuv(byte[] yuv420sp, int[] argb, int width, int height) {
            final int frameSize = width * height;
            int r;
            int g;
            int b;
            int y;
            int cr;
            int cb;

            int yIndex = 0;
            // Chroma begins right after the frameSize luma bytes.
            int uvIndex = frameSize;
            int index = 0;
            for (int j = 0; j < height; j++) {
                for (int i = 0; i < width; i++) {
                    // Alpha is dropped; only the red, green and blue bytes are used.
                    r = ((argb[index] & 0x00FF0000) >> 16);
                    g = ((argb[index] & 0x0000FF00) >> 8);
                    b = (argb[index] & 0x000000FF);

                    // convert to y
                    y = (int) (0.2999 * r + 0.587 * g + 0.114 * b);
                    // convert to u
                    cb = (int) (-0.169 * r - 0.331 * g + 0.5000 * b + 128);
                    // convert to v
                    cr = (int) (0.5000 * r - 0.419 * g - 0.081 * b + 128);

                    // y
                    y = ((y < 0) ? 0 : ((y > 255) ? 255 : y));
                    // Values are clamped to 0..255 before the byte cast, so the stored byte always
                    // holds the unsigned value.
                    yuv420sp[yIndex++] = (byte) y;

                    // v
                    if ((j % 2 == 0) && (index % 2 == 0)) {
                        // On even rows index is j*width+i with j*width even, so index parity
                        // equals column parity. With width 5, row 2 writes chroma at columns 0, 2
                        // and 4, which is (5+1)/2 pairs.
                        cr = ((cr < 0) ? 0 : ((cr > 255) ? 255 : cr));
                        yuv420sp[uvIndex++] = (byte) cr;

                        // u
                        cb = ((cb < 0) ? 0 : ((cb > 255) ? 255 : cb));
                        yuv420sp[uvIndex++] = (byte) cb;
                    }
                    index++;
                }
            }
        }

        /**
         * When recycle is true the bitmap is recycled after its pixels are copied, so the caller
         * must not use it again.
         */
        public static byte[] bitmapToYuv(Bitmap bitmap, boolean recycle) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] argb = new int[w * h];
            // A stride of w packs the rows without padding, which matches the converter's single
            // running index.
            bitmap.getPixels(argb, 0, w, 0, 0, w, h);

            // The buffer is sized for 4:2:0, so 1.5 bytes per pixel: 640x480 gives 460800 bytes.
            // Odd dimensions round the chroma plane up, matching the pairs the loop writes.
            byte[] data = new byte[w * h + 2 * ((w + 1) / 2) * ((h + 1) / 2)];
            convertArgbToYuv(data, argb, w, h);
            if (recycle)
                bitmap.recycle();
            return data;
        }

        /**
         * The given array itself becomes the frame data, not a copy.
         */
        public static FrameProcessingThread.Frame createFrame(byte[] data, int w, int h) {
            FrameProcessingThread.Frame frame = new FrameProcessingThread.Frame();
            frame.data = data;
            frame.width = w;
            frame.height = h;
            frame.metadata = null;
            frame.timestamp = -1;
            return frame;
        }
    }
}
