/*
 * An earring setting that implements VtoSetting.Parameter and holds one flag for the left side. It
 * is built through a nested Builder, and its state is fixed once built.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;

@KeepPublicClassMembers
@Keep
public final class EarringParameter implements VtoSetting.Parameter {
    final boolean left;

    @KeepPublicClassMembers
    @Keep
    public static final class Builder {
        /**
         * Defaults to false, so build without a call to isLeft yields left=false.
         */
        private boolean left;

        public Builder isLeft(boolean left) {
            this.left = left;
            return this;
        }

        public EarringParameter build() {
            return new EarringParameter(this);
        }
    }

    private EarringParameter(Builder builder) {
        this.left = builder.left;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        // The boolean is boxed to Object for add. The result prints, for example,
        // EarringParameter{isLeft=true}.
        return MoreObjects.toStringHelper("EarringParameter").add("isLeft", (Object) this.left).toString();
    }
}
