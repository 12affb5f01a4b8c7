package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;

@Keep
@KeepPublicClassMembers
public final class EffectConfig {

    /**
     * Built with a fresh hair dye config equal to HairDyeEffectConfig.DEFAULT in values but a
     * distinct instance, since HairDyeEffectConfig overrides no equals.
     */
    public static final EffectConfig DEFAULT = builder().setHairDye(HairDyeEffectConfig.builder().build()).build();

    /**
     * Create a {@code EffectConfig} builder auto-populated with DEFAULT values.
     */
    public static Builder builder() {
        return new Builder();
    }

    private final HairDyeEffectConfig hairDye;

    /**
     * Specifies the {@link HairDyeEffectConfig}, default is {@code HairDyeEffectConfig.DEFAULT}.
     *
     * @return {@code HairDyeEffectConfig}, never null
     */
    public HairDyeEffectConfig getHairDye() {
        return hairDye;
    }

    private EffectConfig(Builder builder) {
        // The builder never holds null because setHairDye maps null to the default, so this check
        // only guards future changes.
        this.hairDye = Objects.requireNonNull(builder.hairDye);
    }

    @Keep
    @KeepPublicClassMembers
    public static final class Builder {

        private HairDyeEffectConfig hairDye = HairDyeEffectConfig.DEFAULT;

        private Builder() {}

        /**
         * Return a new immutable {@code EffectConfig} instance.
         */
        public EffectConfig build() {
            return new EffectConfig(this);
        }

        /**
         * @param hairDye
         *     {@link HairDyeEffectConfig} to be used on hair dye effect. Will use default config
         *     if null was given.
         */
        public Builder setHairDye(HairDyeEffectConfig hairDye) {
            // Null falls back to the default, which keeps getHairDye non-null.
            this.hairDye = hairDye == null ? HairDyeEffectConfig.DEFAULT : hairDye;
            return this;
        }
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("EffectConfig").add("hairDye", hairDye).toString();
    }
}
