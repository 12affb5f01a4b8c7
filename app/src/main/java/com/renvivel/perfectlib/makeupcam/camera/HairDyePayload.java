/*
 * Describes one hair-dye request: a list of Color entries plus overall intensity, saturation,
 * keep-tone flag, pattern, blend strength and coverage ratio, set only through Builder.
 * buildColors and buildColorsWithIntensity turn parallel lists into Color entries, and
 * Builder.copyFrom takes another payload with new per-colour intensities. Intensity and saturation
 * are clamped when read; blend strength and coverage ratio are returned as stored. validate only
 * requires that the colour list was set.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.ValueChecker;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HairDyePayload implements ValidatablePayload {

    private List<Color> colors;
    private final float intensity;
    private final float saturation;
    private final boolean keepTone;

    /** HSL lightness of the colour, 0 to 100. */
    static int lightnessOf(YMKPrimitiveData.MakeupColor color) {
        // Channels come from bits 16-23, 8-15 and 0-7 of argb; alpha is ignored.
        final int r = (color.argb >> 16) & 0xff;
        final int g = (color.argb >> 8) & 0xff;
        final int b = color.argb & 0xff;
        // Averages the largest and smallest channel, scaled to 0..100 with integer division: r
        // 255, g 128, b 0 gives (255 + 0) * 100 / 510 = 50; white gives 100 and black 0.
        return (Math.max(r, Math.max(g, b)) + Math.min(r, Math.min(g, b))) * 100 / (2 * 255);
    }

    public static List<Color> buildColors(List<String> colorNames, List<YMKPrimitiveData.MakeupColor> colors) {
        // Either list null or empty yields the immutable empty list.
        if (MoreCollections.isCollectionNullOrEmpty(colorNames)
                || MoreCollections.isCollectionNullOrEmpty(colors)) {
                return Collections.emptyList();
        }
        List<Color> ret = new ArrayList<>();
        // The entry count follows colors, and a colour without its own name takes the first name:
        // names [x] with three colours give three entries named x.
        for (int i = 0; i < colors.size(); i++) {
            Color color = new Color();
            color.colorName = i < colorNames.size() ? colorNames.get(i) : colorNames.get(0);
            color.intensity = colors.get(i).getIntensity();
            color.lightness = lightnessOf(colors.get(i));
            ret.add(color);
        }
        return ret;
    }

    public static List<Color> buildColorsWithIntensity(List<String> colorNames, List<Integer> intensities, List<Integer> lightnesses) {
        if (MoreCollections.isCollectionNullOrEmpty(colorNames)
                || MoreCollections.isCollectionNullOrEmpty(intensities)
                || MoreCollections.isCollectionNullOrEmpty(lightnesses)) {
            return Collections.emptyList();
        }
        List<Color> ret = new ArrayList<>();
        // The entry count follows intensities; missing names and lightnesses fall back to the
        // first of each, and extra ones are ignored.
        for (int i = 0; i < intensities.size(); i++) {
            Color color = new Color();
            color.colorName = i < colorNames.size() ? colorNames.get(i) : colorNames.get(0);
            color.intensity = intensities.get(i);
            color.lightness = i < lightnesses.size() ? lightnesses.get(i) : lightnesses.get(0);
            ret.add(color);
        }
        return ret;
    }

    /**
     * Get the list of colors that the user chooses
     *
     * @return unmodifiable list of Color
     */
    public List<Color> getColors() {
        // Read-only view of the stored list; throws NullPointerException if colors was never set.
        return Collections.unmodifiableList(colors);
    }

    private final YMKPrimitiveData.HairDyePatternType pattern;

    /**
     * Get the pattern type
     *
     * @return pattern type
     */
    public YMKPrimitiveData.HairDyePatternType getPattern() {
        return pattern;
    }

    /**
     * Get the hair dye intensity value
     *
     * @return signed-unit hair dye intensity value
     */
    public float getIntensity() {
        return ValueChecker.clampSignedUnit(intensity);
    }

    /**
     * Get the hair-dye saturation value
     *
     * @return unit hair dye saturation value
     */
    public float getSaturation() {
        return ValueChecker.clampUnit(saturation);
    }

    /**
     * Whether HairDye frame buffer keeps image tone
     *
     */
    public boolean isKeepTone() {
        return keepTone;
    }

    @Override
    public void validate() {
        // Only checks colors for null; an empty list passes.
        Objects.requireNonNullWithMessage(colors, "payload colors == null");
    }

    public static class Color {
        /**
         * Package-private so withIntensities can overwrite intensity on a copy; volatile, so a
         * write from one thread is seen by later reads on others.
         */
        volatile String colorName;
        volatile int intensity;
        volatile int lightness;
        volatile String lutPath;
        volatile String maskPath;
        volatile String productGuid;
        volatile String skuGuid;

        public Color() {
        }

        public String getProductGuid() {
            return productGuid;
        }

        public void setProductGuid(String productGuid) {
            this.productGuid = productGuid;
        }

        public String getSkuGuid() {
            return skuGuid;
        }

        public void setSkuGuid(String skuGuid) {
            this.skuGuid = skuGuid;
        }

        Color copy () {
            return new Color (this);
        }

        public Color (Color source) {
            this.colorName = source.colorName;
            this.intensity = source.intensity;
            this.lightness = source.lightness;
            this.lutPath = source.lutPath;
            this.maskPath = source.maskPath;
            this.productGuid = source.productGuid;
            this.skuGuid = source.skuGuid;
        }

        /**
         * Get the intensity value of a hair dye color
         *
         * @return intensity of a hair dye color
         */
        public int getIntensity() {
            return intensity;
        }

        /**
         * Get the name of the color
         *
         * @return color name
         */
        public String getColorName() {
            return colorName;
        }

        /**
         * Get the lightness value of a hair dye color
         *
         * @return lightness of a hair dye color
         */
        public int getLightness() {
            return lightness;
        }

        /**
         * Get the lut path of the color
         *
         * @return lut path of the color
         */
        public String getLutPath() {
            return lutPath;
        }

        /**
         * Get the mask path of the color
         *
         * @return mask path of the color
         */
        public String getMaskPath() {
            return maskPath;
        }

        /**
         * Set lut path for a color
         */
        public void setLutPath(String lutPath) {
            this.lutPath = lutPath;
        }

        /**
         * Set mask path for a color
         */
        public void setMaskPath(String maskPath) {
            this.maskPath = maskPath;
        }
    }

    public static class Builder {
        private List<Color> colors;
        private float intensity;
        private float saturation;
        private boolean keepTone;
        /**
         * The other fields default to 0, false and null; with colors left null, validate throws.
         */
        private YMKPrimitiveData.HairDyePatternType pattern = YMKPrimitiveData.HairDyePatternType.NONE;
        private float blendStrength;
        private float coverageRatio;

        public Builder setBlendStrength(float blendStrength) {
            this.blendStrength = blendStrength;
            return this;
        }

        public Builder setCoverageRatio(float coverageRatio) {
            this.coverageRatio = coverageRatio;
            return this;
        }

        /**
         * Copies every colour and gives copy i the value newIntensities[i]; a copy with no
         * matching value keeps its old intensity and an error is logged, and extra values are
         * ignored. Example: three colours and {40, 60} give 40, 60 and the third's original value,
         * with one log line.
         */
        private static List<Color> withIntensities(List<Color> colors, int... newIntensities) {
            ImmutableList.Builder<Color> builder = new ImmutableList.Builder<>();
            for (int i = 0; i < colors.size(); i++) {
                Color copy = colors.get(i).copy();
                if (newIntensities.length > i) {
                    copy.intensity = newIntensities[i];
                } else {
                    Log.e("HairDyePayload", "colors.size()=" + colors.size() + ", newIntensities.length=" + newIntensities.length);
                }
                builder.add(copy);
            }
            return builder.build();
        }

        public HairDyePayload build() {
            return new HairDyePayload(this);
        }

        public Builder copyFrom(HairDyePayload source, int... newIntensities) {
            // Reads source.colors directly, so the source must have colours; every other field is
            // taken unchanged from the source.
            this.colors = withIntensities(source.colors, newIntensities);
            this.intensity = source.intensity;
            this.saturation = source.saturation;
            this.keepTone = source.keepTone;
            this.pattern = source.pattern;
            this.blendStrength = source.blendStrength;
            this.coverageRatio = source.coverageRatio;
            return this;
        }

        public Builder setColors(List<Color> colors) {
            // Stores the list itself without copying, so the payload holds the caller's list and
            // getColors shows later changes to it.
            this.colors = colors;
            return this;
        }

        public Builder setPattern(YMKPrimitiveData.HairDyePatternType pattern) {
            this.pattern = pattern;
            return this;
        }

        public Builder setIntensity(float intensity) {
            this.intensity = intensity;
            return this;
        }

        public Builder setSaturation(float saturation) {
            this.saturation = saturation;
            return this;
        }

        public Builder setKeepTone(boolean keepTone) {
            this.keepTone = keepTone;
            return this;
        }
    }

    private HairDyePayload(Builder builder) {
        // Only Builder.build calls this; values are stored unclamped, and clamping happens in the
        // getters.
        this.colors = builder.colors;
        this.intensity = builder.intensity;
        this.saturation = builder.saturation;
        this.keepTone = builder.keepTone;
        this.pattern = builder.pattern;
        this.blendStrength = builder.blendStrength;
        this.coverageRatio = builder.coverageRatio;
    }

    private final float blendStrength;
    private final float coverageRatio;

    public float getBlendStrength() {
        return blendStrength;
    }

    public float getCoverageRatio() {
        return coverageRatio;
    }
}
