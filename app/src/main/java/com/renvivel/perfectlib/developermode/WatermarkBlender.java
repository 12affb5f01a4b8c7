/*
 * Draws the fixed red "DEVELOPER MODE" text, with a white glow, straight into the given bitmap
 * when the shared flag is set; otherwise the bitmap is left as it is. The text size scales with
 * the bitmap's shorter side, and the text is centred horizontally with its top 15% of the height
 * down.
 */
package com.renvivel.perfectlib.developermode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;

public final class WatermarkBlender {
    /**
     * Volatile, so a change made on one thread is seen by the thread that draws, without locking.
     */
    public static volatile boolean enabled;

    private WatermarkBlender() {
    }

    public static void drawDeveloperModeWatermark(Bitmap bitmap) {
        if (!enabled)
            return;

        int minDimension = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // For a 1000x800 bitmap: min is 800, so the text size is 800 * 0.63 * 30 / 256 ≈ 59.06 px.
        float textSizeInPixel = minDimension * 0.63f * 30f / 256f;

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);
        textPaint.setLinearText(true);
        textPaint.setSubpixelText(true);
        textPaint.setStrokeJoin(Paint.Join.BEVEL);
        textPaint.setColor(0xFFFF6363);
        textPaint.setShadowLayer(4f, 0f, 0f, 0xFFFFFFFF);
        textPaint.setTypeface(Typeface.SANS_SERIF);
        textPaint.setTextSize(textSizeInPixel);

        final String text = "DEVELOPER MODE";
        BoringLayout.Metrics metrics = BoringLayout.isBoring(text, textPaint);

        BoringLayout layout = BoringLayout.make(text, textPaint, 0, Layout.Alignment.ALIGN_NORMAL, 0, 0, metrics, false);

        float posX = (bitmap.getWidth() - metrics.width) * 0.5f;
        float posY = bitmap.getHeight() * 0.15f;

        // The bitmap must be mutable, since a Canvas cannot wrap an immutable bitmap.
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(posX, posY);
        layout.draw(canvas);
        // Detaches the bitmap so the canvas no longer refers to it.
        canvas.setBitmap(null);
    }
}
