/*
 * Bitmap helpers that turn a null return from Bitmap.createBitmap into a BitmapNullException
 * naming the requested size and settings, copy bitmaps by drawing them onto a fresh canvas, and
 * describe bitmaps for logs. The static initializer builds shared decode options for mutable
 * ARGB_8888 output and tries to load native libraries when the class is first used.
 */
package com.renvivel.common.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.renvivel.common.CommonSupport;

public final class Bitmaps
{
    public static final BitmapFactory.Options decodeOptions;

    private Bitmaps()
    {
    }

    /**
     * A null from Bitmap.createBitmap is treated as an allocation failure; scope only feeds the
     * exception message.
     */
    private static Bitmap checkBitmap(Bitmap bitmap, String scope)
    {
        if (bitmap == null)
        {
            throw new BitmapNullException("Bitmap.createBitmap() returns null: " + scope);
        }

        return bitmap;
    }

    public static Bitmap copy(Bitmap src)
    {
        return copyWithConfig(src, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap copyWithConfig(Bitmap src, Bitmap.Config config)
    {
        // Bitmap.createBitmap with a size and config returns a mutable bitmap, so a Canvas can
        // draw into it; a 100x50 source gives a 100x50 copy in the requested config.
        Bitmap bitmap = createBitmap(src.getWidth(), src.getHeight(), config);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        return bitmap;
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config)
    {
        return checkBitmap(Bitmap.createBitmap(width, height, config), width + "x" + height + " " + config);
    }

    public static Bitmap cropAndTransform(Bitmap source, int x, int y, int width, int height, Matrix m, boolean filter)
    {
        // The message reads like 20x10+5+3 for a region 20 wide and 10 high starting at x 5, y 3.
        return checkBitmap(Bitmap.createBitmap(source, x, y, width, height, m, filter), width + "x" + height + "+" + x + "+" + y + " matrix:" + m + " filter:" + filter);
    }

    public static boolean isValid(Bitmap bitmap)
    {
        // A recycled bitmap has freed its pixels, so it counts as invalid.
        return bitmap != null && !bitmap.isRecycled();
    }

    public static String describe(Bitmap bitmap)
    {
        return bitmap != null ? bitmap + " [" + bitmap.getWidth() + "x" + bitmap.getHeight() + ", config=" + bitmap.getConfig() + ", hasAlpha=" + bitmap.hasAlpha() + ", isRecycled=" + bitmap.isRecycled() + ", isMutable=" + bitmap.isMutable() + "]" : "null";
    }

    /**
     * Subclassing OutOfMemoryError means catch blocks for Exception do not intercept it.
     */
    public static class BitmapNullException extends OutOfMemoryError
    {
        public BitmapNullException(String s)
        {
            super(s);
        }
    }

    static
    {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inMutable = true;
        opts.inPreferQualityOverSpeed = true;
        decodeOptions = opts;

        // A failed load only logs a warning; class initialization still succeeds.
        if (!CommonSupport.loadNativeLibraries())
        {
            Log.warn("Bitmaps", "Could not load native libraries.");
        }
    }
}
