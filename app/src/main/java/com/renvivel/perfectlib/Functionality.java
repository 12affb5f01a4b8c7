package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * Enumeration used to represent the functionalities.
 */
@Keep
@KeepPublicClassMembers
public enum Functionality {
    /**
     * Makeup functionality.
     */
    MAKEUP,

    /**
     * Hair color functionality.
     */
    HAIR_COLOR,

    /**
     * Skin care functionality.
     */
    SKIN_CARE,

    /**
     * Shade finder functionality.
     */
    SHADE_FINDER,

    /**
     * Fun sticker functionality.
     */
    FUN_STICKER,

    /**
     * Reshape face functionality.
     */
    RESHAPE,

    /**
     * Eye glasses functionality.
     */
    EYEWEAR,

    /**
     * 3D Eye glasses functionality.
     */
    EYEWEAR_3D,

    /**
     * Detect face attribute functionality.
     */
    FACE_ATTRIBUTE,

    /**
     * Earrings functionality.
     */
    EARRINGS,

    /**
     * Nail functionality.
     */
    NAIL,

    /**
     * Ring try on functionality.
     */
    RING,

    /**
     * Watch try on functionality
     */
    WATCH,

    /**
     * Bracelet try on functionality
     */
    BRACELET
}
