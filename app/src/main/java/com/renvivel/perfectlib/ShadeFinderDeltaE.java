/*
 * Holds two delta E thresholds for shade matching. One is the largest allowed distance between the
 * input skin tone and the best-match product; the other is the distance under which two skin tones
 * count as similar. Instances are immutable and are made only through the builder, which starts
 * both thresholds at 3 and checks each value as its setter is called.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;

@Keep
@KeepPublicClassMembers
public final class ShadeFinderDeltaE {

    public static final float DEFAULT_BEST_MATCH_DELTA_E = 3;

    public static final float DEFAULT_NEIGHBOR_DELTA_E = 3;

    /**
     * Copied from the builder at build time, so later builder changes do not affect an instance
     * that is already built.
     */
    final float bestMatchDeltaE;

    final float neighborDeltaE;

    @SuppressWarnings("SameParameterValue")
    public static Builder builder() {
        return new Builder();
    }

    private ShadeFinderDeltaE(Builder builder) {
        bestMatchDeltaE = builder.bestMatchDeltaE;
        neighborDeltaE = builder.neighborDeltaE;
    }

    @Keep
    @KeepPublicClassMembers
    public static final class Builder {

        private float bestMatchDeltaE = DEFAULT_BEST_MATCH_DELTA_E;

        private float neighborDeltaE = DEFAULT_NEIGHBOR_DELTA_E;

        private Builder() {
        }

        /**
         * Set the max delta E between the input skin tone and the best match product.
         * Must be >= 0.
         */
        @SuppressWarnings({"unused", "WeakerAccess"})
        public Builder bestMatch(float bestMatch) {
            // Zero is accepted, and so is NaN, because a comparison with NaN is false. Guava's
            // checkState throws IllegalStateException, not IllegalArgumentException.
            Preconditions.checkState(!(bestMatch < 0), "bestMatch < 0");

            this.bestMatchDeltaE = bestMatch;
            return this;
        }

        @SuppressWarnings("WeakerAccess")
        public ShadeFinderDeltaE build() {
            // Each call makes a new instance from the builder's current values, so one builder can
            // produce several instances.
            return new ShadeFinderDeltaE(this);
        }

        /**
         * Set the max delta E for determining if two skin tones are similar to each other.
         * Must be >= 0.
         */
        @SuppressWarnings({"unused", "WeakerAccess"})
        public Builder neighbor(float neighbor) {
            // The same rule as bestMatch applies: 0 and NaN pass, and a negative value throws
            // IllegalStateException.
            Preconditions.checkState(!(neighbor < 0), "neighbor < 0");

            this.neighborDeltaE = neighbor;
            return this;
        }
    }
}
