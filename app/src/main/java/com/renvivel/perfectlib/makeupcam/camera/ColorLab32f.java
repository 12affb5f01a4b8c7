/*
 * Immutable CIELAB color whose constructor checks each component against inclusive bounds before
 * storing it.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.annotation.proguard.KeepClassMembers;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;

@KeepClassMembers
public final class ColorLab32f {
    public final float l;	// [0~100]
    public final float a;	// [-128~128]
    public final float b;	// [-128~128]

    public ColorLab32f(float l, float a, float b) {
        // Guava's checkState throws IllegalStateException with the given message on the first
        // failing bound. The bounds are inclusive, so (100, -128, 128) passes, while an L of 100.5
        // fails with "L* > 100".
        Preconditions.checkState(!(l < 0), "L* < 0");
        Preconditions.checkState(!(l > 100), "L* > 100");
        Preconditions.checkState(!(a < -128), "a* < -128");
        Preconditions.checkState(!(a > 128), "a* > 128");
        Preconditions.checkState(!(b < -128), "b* < -128");
        Preconditions.checkState(!(b > 128), "b* > 128");
        this.l = l;
        this.a = a;
        this.b = b;
    }
}
