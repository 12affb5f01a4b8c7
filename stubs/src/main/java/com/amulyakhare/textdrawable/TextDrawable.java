// Stand-in for TextDrawable (com.amulyakhare:com.amulyakhare.textdrawable), which can't be had here.
// A rectangle of one colour with the text drawn centred.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class TextDrawable extends Drawable {
    public final String text;
    public final int color;
    private final Paint fill = new Paint(), textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    TextDrawable(String text, int color) {
        this.text = text;
        this.color = color;
        fill.setColor(color);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * This builder offers only buildRect, unlike the library's, which also has config and other
     * shapes such as round.
     */
    public static IBuilder builder() { return new Builder(); }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        canvas.drawRect(r, fill);
        textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
        canvas.drawText(text, r.centerX(), r.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    public void setAlpha(int alpha) { fill.setAlpha(alpha); }

    @Override
    public void setColorFilter(ColorFilter cf) { fill.setColorFilter(cf); }

    @Override
    public int getOpacity() { return PixelFormat.TRANSLUCENT; }

    public interface IBuilder {
        TextDrawable buildRect(String text, int color);
    }

    static class Builder implements IBuilder {
        public TextDrawable buildRect(String text, int color) { return new TextDrawable(text, color); }
    }
}
