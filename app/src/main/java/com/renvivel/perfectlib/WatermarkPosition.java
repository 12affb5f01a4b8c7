/*
 * Six watermark placements: left, center or right along the bottom or the upper edge.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
public enum WatermarkPosition {
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT,
    UPPER_LEFT,
    UPPER_CENTER,
    UPPER_RIGHT
}
