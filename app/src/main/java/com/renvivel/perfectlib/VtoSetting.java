/*
 * Immutable setting that names a SKU set, a product or a SKU, plus optional palette, pattern and
 * wearing-style GUIDs and an opaque Parameter. Values are gathered in the mutable Builder. build()
 * checks them and then hands the builder to the private constructor, which turns every null GUID
 * into an empty string. Package-private helpers choose which stored GUID applies to a given SKU
 * feature type.
 */
package com.renvivel.perfectlib;

import android.text.TextUtils;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.ph.template.BeautyModeChecks;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.utility.Nulls;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;

@Keep
@KeepPublicClassMembers
public final class VtoSetting {
    /**
     * After construction every GUID is non-null, and an empty string means unset. parameter may be
     * null.
     */
    final Parameter parameter;
    final String paletteGuid;
    final String patternGuid;
    final String productGuid;
    final String skuGuid;
    final String skuSetGuid;
    final String wearingStyleGuid;

    /**
     * Mutable collector that checks nothing. Setters accept null or empty values and return this
     * for chaining, and all checking waits until build().
     */
    @Keep
    @KeepPublicClassMembers
    public static final class Builder {
        private Parameter parameter;
        private String paletteGuid;
        private String patternGuid;
        private String productGuid;
        private String skuGuid;
        private String skuSetGuid;
        private String wearingStyleGuid;

        public Builder() {
        }

        /**
         * Copies every field so an existing setting can be changed and rebuilt. The copied GUIDs
         * are empty strings rather than null, and build() treats the two the same way.
         */
        public Builder(VtoSetting vtoSetting) {
            this.skuSetGuid = vtoSetting.skuSetGuid;
            this.productGuid = vtoSetting.productGuid;
            this.skuGuid = vtoSetting.skuGuid;
            this.paletteGuid = vtoSetting.paletteGuid;
            this.patternGuid = vtoSetting.patternGuid;
            this.wearingStyleGuid = vtoSetting.wearingStyleGuid;
            this.parameter = vtoSetting.parameter;
        }

        /**
         * At least one of skuSetGuid, productGuid and skuGuid must be non-empty, and skuSetGuid
         * cannot be combined with either of the others. productGuid and skuGuid together are
         * allowed.
         */
        public final VtoSetting build() {
            // TextUtils.isEmpty treats null and "" alike, so setting a GUID to "" counts as
            // leaving it unset.
            if (TextUtils.isEmpty(this.skuSetGuid) && TextUtils.isEmpty(this.productGuid) && TextUtils.isEmpty(this.skuGuid)) {
                throw new IllegalStateException("Should setup one of skuSetGuid, productGuid or skuGuid first, all of them are empty!");
            }
            if (!TextUtils.isEmpty(this.skuSetGuid) && !TextUtils.isEmpty(this.productGuid)) {
                throw new IllegalStateException("Only can setup one of skuSetGuid and productGuid, both of them are not empty!");
            }
            // For example, skuSetGuid "a" with skuGuid "b" passes the first two checks and throws
            // here.
            if (!TextUtils.isEmpty(this.skuSetGuid) && !TextUtils.isEmpty(this.skuGuid)) {
                throw new IllegalStateException("Only can setup one of skuSetGuid and skuGuid, both of them are not empty!");
            }
            return new VtoSetting(this);
        }

        public final Builder setPaletteGuid(String str) {
            this.paletteGuid = str;
            return this;
        }

        public final Builder setParameter(Parameter parameter) {
            this.parameter = parameter;
            return this;
        }

        public final Builder setPatternGuid(String str) {
            this.patternGuid = str;
            return this;
        }

        public final Builder setProductGuid(String str) {
            this.productGuid = str;
            return this;
        }

        public final Builder setSkuGuid(String str) {
            this.skuGuid = str;
            return this;
        }

        public final Builder setSkuSetGuid(String str) {
            this.skuSetGuid = str;
            return this;
        }

        public final Builder setWearingStyleGuid(String str) {
            this.wearingStyleGuid = str;
            return this;
        }
    }

    /**
     * Marker interface with no methods. In this class its value is only stored, copied and
     * printed.
     */
    @Keep
    @KeepPublicClassMembers
    public interface Parameter {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(VtoSetting vtoSetting) {
        return new Builder(vtoSetting);
    }

    /**
     * Returns paletteGuid for a feature type that is palette-only or contour, and patternGuid for
     * any other type. A contour type therefore gets paletteGuid here and patternGuid from
     * patternGuidForFeatureType.
     */
    String guidForFeatureType(String str) {
        BeautyMode valueOfSkuFeatureType = BeautyMode.valueOfSkuFeatureType(str);

        return BeautyModeChecks.isPaletteOnly(valueOfSkuFeatureType) ? this.paletteGuid : SubItemInfo.isContourMode(valueOfSkuFeatureType) ? this.paletteGuid : this.patternGuid;
    }

    public String getPaletteGuid() {
        return this.paletteGuid;
    }

    public String getPatternGuid() {
        return this.patternGuid;
    }

    public String getProductGuid() {
        return this.productGuid;
    }

    public String getSkuGuid() {
        return this.skuGuid;
    }

    public String getSkuSetGuid() {
        return this.skuSetGuid;
    }

    /**
     * Only a contour type that is not also palette-only gets patternGuid here. Every other type
     * gets an empty string, which fills the gap left by guidForFeatureType.
     */
    String patternGuidForFeatureType(String str) {
        BeautyMode valueOfSkuFeatureType = BeautyMode.valueOfSkuFeatureType(str);
        return BeautyModeChecks.isPaletteOnly(valueOfSkuFeatureType) ? "" : SubItemInfo.isContourMode(valueOfSkuFeatureType) ? this.patternGuid : "";
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("VtoSetting").add("skuSetGuid", this.skuSetGuid).add("skuGuid", this.productGuid).add("skuItemGuid", this.skuGuid).add("paletteGuid", this.paletteGuid).add("patternGuid", this.patternGuid).add("wearingStyleGuid", this.wearingStyleGuid).add("parameter", this.parameter).toString();
    }

    /**
     * Turns null GUIDs into empty strings so the getters never return null. parameter is kept
     * exactly as given.
     */
    private VtoSetting(Builder builder) {
        this.skuSetGuid = Nulls.emptyIfNull(builder.skuSetGuid);
        this.productGuid = Nulls.emptyIfNull(builder.productGuid);
        this.skuGuid = Nulls.emptyIfNull(builder.skuGuid);
        this.paletteGuid = Nulls.emptyIfNull(builder.paletteGuid);
        this.patternGuid = Nulls.emptyIfNull(builder.patternGuid);
        this.wearingStyleGuid = Nulls.emptyIfNull(builder.wearingStyleGuid);
        this.parameter = builder.parameter;
    }
}
