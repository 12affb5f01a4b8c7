/*
 * Bundles the intensity, offset and radius intensity a SKU is applied with into immutable Options
 * objects made through Builder. Builder starts each value at -1, its setters change them in any
 * order, and build copies the current values into a new Options.
 */
package com.renvivel.perfectlib.ph.unit.sku;

import java.util.Collections;
import java.util.List;

/**
 * What applying a SKU takes besides its colours.
 */
public final class SkuApplyUnit {

    /**
     * Private, so the outer class is never instantiated and only groups Options.
     */
    private SkuApplyUnit() {
    }

    /**
     * The intensity, offset and radius intensity a SKU is applied with; -1 where none is given.
     */
    public static final class Options {
        private final int intensity;
        private final int offset;
        private final int radiusIntensity;

        /**
         * Only Builder.build reaches this constructor, and it copies the builder's values, so
         * later setter calls leave a built Options unchanged.
         */
        private Options(Builder builder) {
            intensity = builder.intensity;
            offset = builder.offset;
            radiusIntensity = builder.radiusIntensity;
        }

        public int getIntensity() {
            return intensity;
        }

        /** The intensity for the colours; empty when none is given. */
        public List<Integer> getIntensities() {
            // Intensity 40 gives [40]; only -1 gives an empty list, so other negative values pass
            // through.
            return intensity == -1 ? Collections.<Integer>emptyList() : Collections.singletonList(intensity);
        }

        public int getOffset() {
            return offset;
        }

        public int getRadiusIntensity() {
            return radiusIntensity;
        }

        public static final class Builder {
            /**
             * Calling a setter with -1 counts the same as never setting that value.
             */
            private int intensity = -1;
            private int offset = -1;
            private int radiusIntensity = -1;

            public Builder setIntensity(int intensity) {
                this.intensity = intensity;
                return this;
            }

            public Builder setOffset(int offset) {
                this.offset = offset;
                return this;
            }

            public Builder setRadiusIntensity(int radiusIntensity) {
                this.radiusIntensity = radiusIntensity;
                return this;
            }

            /**
             * May be called repeatedly; each call returns a separate Options.
             */
            public Options build() {
                return new Options(this);
            }
        }
    }
}
