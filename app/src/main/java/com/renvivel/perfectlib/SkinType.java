package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/** enum indicates different skin type values which can be gotten by using {@link SkinTypeAnalysisData#getSkinType()}.
 *
 * @see    SkinTypeAnalysisData#getSkinType() */
@Keep
@KeepPublicClassMembers
public enum SkinType
{
    /** no known skin type value. */
    UNKNOWN,
    /**
     * Declaration order puts UNKNOWN first, so ordinal() does not equal the numeric value used by
     * fromValue.
     */
    NORMAL,
    DRY,
    OILY,
    COMBINATION,
    NORMAL_AND_SENSITIVE,
    DRY_AND_SENSITIVE,
    OILY_AND_SENSITIVE,
    COMBINATION_AND_SENSITIVE;

    /** Maps a numeric skin type value; values without a match give {@link #UNKNOWN}. */
    static SkinType fromValue(final int value)
    {
        // Only the values 1 to 8 have a named type. Zero, negative numbers and anything above 8
        // map to UNKNOWN, so adding a constant requires adding a case here.
        switch (value)
        {
            case 1:
                return NORMAL;

            case 2:
                return DRY;

            case 3:
                return OILY;

            case 4:
                return COMBINATION;

            case 5:
                return NORMAL_AND_SENSITIVE;

            case 6:
                return DRY_AND_SENSITIVE;

            case 7:
                return OILY_AND_SENSITIVE;

            case 8:
                return COMBINATION_AND_SENSITIVE;

            default:
                return UNKNOWN;
        }
    }
}
