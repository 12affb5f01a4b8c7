/*
 * Wraps an ARGB_8888 Android bitmap in a native 32-bit RGBA image buffer, optionally swapping its
 * colour channels, and turns each native failure into an exception. A buffer from createBuffer
 * stays attached to the bitmap until releaseBuffer detaches and deletes it.
 */
package com.renvivel.perfectlib.core2;

import android.graphics.Bitmap;

import com.renvivel.common.utility.Bitmaps;
import com.renvivel.perfectlib.jniproxy.CImageBuffer;
import com.renvivel.perfectlib.jniproxy.PixelFormat;

public final class ImageBufferBridge {

  private ImageBufferBridge() {}

  private static void checkArgb8888(Bitmap bm) {
    // Other configs are rejected before attaching, since the buffer is declared as 32 bits per
    // pixel.
    if (bm.getConfig() != Bitmap.Config.ARGB_8888) {
      throw new IllegalArgumentException(
          "The bitmap config is " + bm.getConfig() + ". But it must be ARGB_8888.");
    }
  }

  public static CImageBuffer createSwappedBuffer(Bitmap bm) {
    final CImageBuffer swappedBuffer = createBuffer(bm);
    swapColorChannels(swappedBuffer);
    return swappedBuffer;
  }

  public static CImageBuffer createBuffer(Bitmap bm) {
    checkArgb8888(bm);
    final CImageBuffer ib = new CImageBuffer(PixelFormat.Format32bppRGBA);
    if (ib.attachAndroidBitmap(bm)) {
      return ib;
    }
    throw new IllegalStateException("Couldn't attach to bitmap. " + Bitmaps.describe(bm));
  }

  public static void swapColorChannels(CImageBuffer buffer) {
    if (!CImageBuffer.swapColorChannel(buffer)) {
      throw new IllegalStateException("SwapColorChannel() failed.");
    }
  }

  public static void swapColorChannelsAndRelease(CImageBuffer buffer) {
    swapColorChannels(buffer);
    releaseBuffer(buffer);
  }

  public static void releaseBuffer(CImageBuffer buffer) {
    // Detaching comes first, so the bitmap is let go before the native object is deleted.
    buffer.detachAndroidBitmap();
    buffer.delete();
  }
}
