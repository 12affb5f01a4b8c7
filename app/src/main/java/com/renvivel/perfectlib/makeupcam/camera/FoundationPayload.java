/*
 * Immutable pair of a shade index and a coverage value.
 */
package com.renvivel.perfectlib.makeupcam.camera;

public final class FoundationPayload {
    public final int shadeIndex;
    public final int coverage;

    public FoundationPayload(int shadeIndex, int coverage) {
        this.shadeIndex = shadeIndex;
        this.coverage = coverage;
    }
}
