/*
 * Mirrors bitmaps left to right. flipPixels packs an int pixel array into a temporary Bitmap,
 * mirrors it through flipHorizontal's -1 x-scale matrix, and copies the mirrored pixels back into
 * the same array.
 */
package com.renvivel.common.utility;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ImageUtils {
  private ImageUtils() {}

  public static Bitmap flipHorizontal(Bitmap bitmap) {
    final Matrix matrix = new Matrix();
    // A scale of -1 on x and 1 on y mirrors horizontally. The whole bitmap is passed to
    // Bitmaps.cropAndTransform together with this matrix.
    matrix.preScale(-1.0f, 1.0f);

    return Bitmaps.cropAndTransform(
        bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
  }

  public static void flipPixels(int[] pixels, final int inputWidth, final int inputHeight,
      final Bitmap.Config config,
      final int offset, final int stride, final int x, final int y) {
    int[] swap = pixels;

    final Bitmap oriBmp = Bitmaps.createBitmap(inputWidth, inputHeight, config);
    oriBmp.setPixels(swap, offset, stride, x, y, inputWidth, inputHeight);

    final Bitmap flipBmp = flipHorizontal(oriBmp);
    // Pixels are read back with offset 0 and a stride equal to the width, whatever offset and
    // stride were passed in, so pixels must hold at least width times height entries.
    flipBmp.getPixels(pixels, 0, flipBmp.getWidth(), 0, 0, flipBmp.getWidth(),
        flipBmp.getHeight());

    recycle(flipBmp);
  }

  /**
   * Null-safe and a no-op on an already recycled bitmap; exceptions from recycle are swallowed.
   */
  public static final void recycle(final Bitmap bitmap) {
    if (bitmap != null && !bitmap.isRecycled()) {
      try {
        bitmap.recycle();
      } catch (Exception ignored) {}
    }
  }
}
