/*
 * Carries one lipstick effect: style, colour id, shimmer and alpha are fixed at construction, and
 * only the drawing offset can change later. The getters are package-private, so only code in this
 * camera package reads the payload.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.jniproxy.UIShimmer;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;

public final class LipstickPayload
{

    private final YMKPrimitiveData.LipstickStyle style;
    private final int colorId;
    private final UIShimmer shimmer;
    private final int alpha;
    /**
     * Both offsets start at 0 and are replaced together by setOffset, with no synchronisation.
     */
    private int offsetX;
    private int offsetY;

    public LipstickPayload(YMKPrimitiveData.LipstickStyle style, int colorId, UIShimmer shimmer, int alpha)
    {
        this.style = style;
        this.colorId = colorId;
        this.shimmer = shimmer;
        this.alpha = alpha;
    }

    int getColorId()
    {
        return colorId;
    }

    UIShimmer getShimmer()
    {
        return shimmer;
    }

    YMKPrimitiveData.LipstickStyle getStyle()
    {
        return style;
    }

    int getAlpha()
    {
        return alpha;
    }

    int getOffsetX() { return offsetX; }
    int getOffsetY() { return offsetY; }

    public void setOffset(int offsetX, int offsetY)
    {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
