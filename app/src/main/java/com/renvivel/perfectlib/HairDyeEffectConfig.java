package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.utility.ValueChecker;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;

@Keep
@KeepPublicClassMembers
public final class HairDyeEffectConfig {

    /**
     * @return a new instance of builder auto-populated with
     * DEFAULT values.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Blend strength of the effect, default: 40.
     */
    private final int blendStrength;

    /**
     * Defaults to 0 when no coverage ratio is set.
     */
    private final float coverageRatio;

    private HairDyeEffectConfig(Builder builder) {
        this.coverageRatio = builder.coverageRatio;
        this.blendStrength = builder.blendStrength;
    }

    /**
     * Blend strength of the effect, default: 40.
     */
    public int getBlendStrength() {
        return blendStrength;
    }

    /**
     * Coverage ratio of the hair color.
     */
    public float getCoverageRatio() {
        return coverageRatio;
    }

    @Keep
    @KeepPublicClassMembers
    public static final class Builder {

        private int blendStrength = 40;

        private float coverageRatio;

        private Builder() {}

        /**
         * Sets the blend strength of the effect, default: 40.
         */
        public Builder setBlendStrength(int blendStrength) {
            // The checker validates the value and names the argument in its error message. No
            // range rule is enforced here beyond what ValueChecker applies.
            this.blendStrength = ValueChecker.checkPercent(blendStrength, "blendStrength");
            return this;
        }

        /**
         * Sets the coverage ratio of the hair color.
         */
        public Builder setCoverageRatio(float coverageRatio) {
            // Checked the same way; ValueChecker decides which float values are rejected, such as
            // NaN.
            this.coverageRatio = ValueChecker.checkFloat(coverageRatio, "coverageRatio");
            return this;
        }

        /**
         * @return new immutable {@code HairDyeEffectConfig} instance
         */
        public HairDyeEffectConfig build() {
            return new HairDyeEffectConfig(this);
        }
    }

    /**
     * Declared after builder() and the Builder fields, but static init only needs the Builder
     * class to be loaded. The default has blend strength 40 and coverage ratio 0.
     */
    public static final HairDyeEffectConfig DEFAULT = builder().build();

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("HairDyeEffectConfig")
            .add("coverageRatio", coverageRatio)
            .add("blendStrength", blendStrength)
            .toString();
    }
}
