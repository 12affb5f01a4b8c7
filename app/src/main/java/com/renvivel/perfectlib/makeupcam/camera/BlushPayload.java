/*
 * Immutable blush settings built through the nested Builder. Callers set a type and three integer
 * levels, and build() copies the builder's fields into final fields, so later changes to the
 * builder don't affect a payload already built. typeFromTextureName turns a texture name into a
 * type that can be passed to setType.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.jniproxy.VN_BlushType;

public final class BlushPayload {
    public final VN_BlushType type;
    public final int strength, radius, softness;

    BlushPayload(Builder builder) {
        this.type = builder.type;
        this.strength = builder.strength;
        this.radius = builder.radius;
        this.softness = builder.softness;
    }

    /**
     * Only the two exact names listed map to shimmer or satin, and every other name falls back to
     * matte. A null name throws NullPointerException from the string switch.
     */
    public static VN_BlushType typeFromTextureName(String textureName) {
        switch (textureName) {
            case "blush_texture_shimmer":
                return VN_BlushType.VN_BLUSH_SHIMMER;
            case "blush_texture_satin":
                return VN_BlushType.VN_BLUSH_SATIN;
            default:
                return VN_BlushType.VN_BLUSH_MATTE;
        }
    }

    public static final class Builder {

        VN_BlushType type;
        int strength;
        int radius;
        int softness;

        /**
         * The type starts as matte, and strength, radius and softness start at 0. So build() on a
         * fresh builder gives a matte payload with all levels at 0.
         */
        public Builder() {
            type = VN_BlushType.VN_BLUSH_MATTE;
        }

        public Builder setType(VN_BlushType type) {
            // The type goes through requireNonNull before it is stored, so the default matte type
            // is replaced only by a checked value.
            this.type = Objects.requireNonNull(type);
            return this;
        }

        public BlushPayload build() {
            return new BlushPayload(this);
        }

        public Builder setStrength(int strength) {
            this.strength = strength;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setSoftness(int softness) {
            this.softness = softness;
            return this;
        }
    }
}
