/*
 * Holds the immutable settings of a hand effect, made through HandParameterBuilder. builder(...)
 * fixes the effect, product ID and SKU GUID; optional setters fill the OBB path, rigid-body flag
 * and three distance ratios; build() passes the builder to the constructor, which copies each
 * field. The effect, product ID, SKU GUID and OBB path are all run through non-null checks, so
 * setObbPath must be called before build(). Unset ratios stay 0.0f and the rigid flag false.
 */
package com.renvivel.perfectlib.ph.utility;

import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.PerfectEffect;
import com.renvivel.perfectlib.VtoSetting;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;

/**
 * Parameter of the hand effect.
 */
public final class HandParameter implements VtoSetting.Parameter {
    /**
     * Effect to be applied
     */
    public final PerfectEffect effect;

    public final String productId;

    /**
     * guid
     */
    public final String skuGuid;

    /**
     * obb path.
     */
    public final String obbPath;

    /**
     * object distance ratio
     */
    public final float objectDistanceRatio;

    public final boolean isRigidBody;

    public final float objectDistanceRatioBack;

    public final float objectDistanceRatioPalm;

    /**
     * @see HandParameterBuilder
     */
    public HandParameter(HandParameterBuilder builder) {
        // The three builder constructor arguments are not checked when builder() is called, so a
        // null one only fails here.
        this.effect = Objects.requireNonNullWithMessage(builder.effect, "perfectEffect can't be null");
        this.productId = Objects.requireNonNullWithMessage(builder.productId, "productId can't be null");
        this.skuGuid = Objects.requireNonNullWithMessage(builder.skuGuid, "skuGuid can't be null");
        // obbPath stays null unless setObbPath was called, so build() without it fails at this
        // check.
        this.obbPath = Objects.requireNonNullWithMessage(builder.obbPath, "obbPath can't be null");
        // Primitive fields are copied with no range check.
        this.objectDistanceRatio = builder.objectDistanceRatio;
        this.isRigidBody = builder.isRigidBody;
        this.objectDistanceRatioBack = builder.objectDistanceRatioBack;
        this.objectDistanceRatioPalm = builder.objectDistanceRatioPalm;
    }

    /**
     * @return {@link HandParameterBuilder}
     */
    public static HandParameterBuilder builder(PerfectEffect perfectEffect, String productId, String skuGuid) {
        return new HandParameterBuilder(perfectEffect, productId, skuGuid);
    }

    @Override
    public String toString() {
        // The effect is labelled "type" in this text.
        return MoreObjects.toStringHelper("HandParameter")
                .add("type", effect)
                .add("productId", productId)
                .add("skuGuid", skuGuid)
                .add("obbPath", obbPath)
                .add("objectDistanceRatio", objectDistanceRatio)
                .add("isRigidBody", isRigidBody)
                .add("objectDistanceRatioBack", objectDistanceRatioBack)
                .add("objectDistanceRatioPalm", objectDistanceRatioPalm)
                .toString();
    }

    /**
     * Builder for {@link HandParameter}.
     */
    public static final class HandParameterBuilder {
        private final PerfectEffect effect;
        private final String productId;
        private final String skuGuid;
        private float objectDistanceRatio;
        private boolean isRigidBody;
        private float objectDistanceRatioBack;
        private float objectDistanceRatioPalm;
        /**
         * The only builder field left null by default that the constructor checks.
         */
        private String obbPath;

        HandParameterBuilder(PerfectEffect effect, String productId, String skuGuid) {
            this.effect = effect;
            this.productId = productId;
            this.skuGuid = skuGuid;
        }

        /**
         * Set object distance ratio.
         */
        public HandParameterBuilder setObjectDistanceRatio(float distance) {
            this.objectDistanceRatio = distance;
            return this;
        }

        /**
         * Set the obb path.
         */
        public HandParameterBuilder setObbPath(String obbPath) {
            // Checks null at set time too, so a bad argument fails at this call rather than at
            // build().
            this.obbPath = Objects.requireNonNullWithMessage(obbPath, "obbPath can't be null");
            return this;
        }

        public HandParameterBuilder setRigidBody(boolean isRigid) {
            this.isRigidBody = isRigid;
            return this;
        }

        /**
         * Each call makes a new HandParameter from the builder's current state, so one builder can
         * produce several, with setter calls between them.
         */
        public HandParameter build() {
            return new HandParameter(this);
        }

        public HandParameterBuilder setObjectDistanceRatioBack(float back) {
            this.objectDistanceRatioBack = back;
            return this;
        }

        public HandParameterBuilder setObjectDistanceRatioPalm(float palm) {
            this.objectDistanceRatioPalm = palm;
            return this;
        }
    }
}
