/*
 * Lists the five finger nails, each paired with a short lookString such as "fore" for FOREFINGER,
 * kept as a package-private field beside the enum name.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
public enum NailPosition {
    THUMB("thumb"),
    FOREFINGER("fore"),
    MIDDLE_FINGER("middle"),
    RING_FINGER("ring"),
    LITTLE_FINGER("little");
    
    final String lookString;

    private NailPosition(String lookString) {
        this.lookString = lookString;
    }
}
