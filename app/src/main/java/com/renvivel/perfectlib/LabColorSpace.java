/*
 * Holds a CIE L*a*b* colour as three floats that are range-checked when built and then read back
 * through getters. The fields are final, so a value never changes after construction. The
 * constructor is package-private, so only code in this package can create one.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;

@Keep
@KeepPublicClassMembers
public final class LabColorSpace {
    private final float lStar;
    private final float aStar;
    private final float bStar;

    /**
     * Bounds are inclusive: L* is 0..100, and a* and b* are -128..128. For example, (100, -128,
     * 128) passes, while an L* of 100.5 fails.
     */
    LabColorSpace(float l, float a, float b) {
        // The checks run in order, and the first one that fails throws IllegalStateException with
        // its message. For example, (-1, 200, 0) reports only "L* < 0", even though a* is also out
        // of range.
        Preconditions.checkState(!(l < 0.0f), "L* < 0");
        Preconditions.checkState(!(l > 100.0f), "L* > 100");
        Preconditions.checkState(!(a < -128.0f), "a* < -128");
        Preconditions.checkState(!(a > 128.0f), "a* > 128");
        Preconditions.checkState(!(b < -128.0f), "b* < -128");
        Preconditions.checkState(!(b > 128.0f), "b* > 128");
        this.lStar = l;
        this.aStar = a;
        this.bStar = b;
    }

    public float getA() {
        return this.aStar;
    }

    public float getB() {
        return this.bStar;
    }

    public float getL() {
        return this.lStar;
    }
}
