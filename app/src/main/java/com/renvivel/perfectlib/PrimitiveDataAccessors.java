/*
 * Static one-line accessors that reject a null argument with a NullPointerException through
 * requireNonNull and return a single value. That value is a makeup colour's ARGB or intensity
 * boxed as Integer, or a palette record's GUID.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetSupportedPattern;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;

final class PrimitiveDataAccessors
{
    static Integer access$6100(YMKPrimitiveData.MakeupColor color)
    {
        // Boxes the ARGB value of the color.
        return Objects.requireNonNull(color).getArgb();
    }

    static String access$7000(SkuSetSupportedPattern.SkuSetRecord palette)
    {
        return Objects.requireNonNull(palette).paletteGuid;
    }

    static Integer access$7600(YMKPrimitiveData.MakeupColor color)
    {
        return Objects.requireNonNull(color).getIntensity();
    }
}
