package com.renvivel.perfectlib;

import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetInfo;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;

/**
 * Static helpers that read one field each and fail fast with a null argument instead of returning
 * null.
 */
final class PrimitiveDataAccessors
{
    static Integer access$6100(YMKPrimitiveData.MakeupColor color)
    {
        // Returns the boxed value from getColor unchanged, so it may still be null.
        return Objects.requireNonNull(color).getColor();
    }

    static String access$7000(SkuSetInfo.Palette palette)
    {
        return Objects.requireNonNull(palette).paletteGuid;
    }

    static Integer access$7600(YMKPrimitiveData.MakeupColor color)
    {
        return Objects.requireNonNull(color).getIntensity();
    }
}
