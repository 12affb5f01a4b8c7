/*
 * An immutable VTO setting parameter that carries one NailPosition. It is built through a fluent
 * Builder that rejects null, and its toString gives, for example,
 * NailParameter{nailPosition=THUMB}.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;

@Keep
@KeepPublicClassMembers
public final class NailParameter implements VtoSetting.Parameter {
    final NailPosition nailPosition;

    @Keep
    @KeepPublicClassMembers
    public static final class Builder {
        private NailPosition nailPosition;

        public NailParameter build() {
            return new NailParameter(this);
        }

        public Builder nailPosition(NailPosition nailPosition) {
            // This check rejects null at the setter, so the error points to the bad call rather
            // than to build.
            this.nailPosition = Objects.requireNonNullWithMessage(nailPosition, "nailPosition can't be null");
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("NailParameter").add("nailPosition", this.nailPosition).toString();
    }

    private NailParameter(Builder builder) {
        // The check is repeated because build can run without nailPosition ever being set, and
        // builder().build() then fails here with the same message.
        this.nailPosition = Objects.requireNonNullWithMessage(builder.nailPosition, "nailPosition can't be null");
    }
}
