/*
 * Adapts MakeupCamInternal.clearConfiguration to the common.base Function interface, bound to one
 * MakeupCamInternal, so a caller that supplies BeautyMode values can invoke it.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class MakeupCamInternalLambda127 implements Function {
    private final MakeupCamInternal internal;

    private MakeupCamInternalLambda127(MakeupCamInternal internal) {
        this.internal = internal;
    }

    public static Function create(MakeupCamInternal internal) {
        return new MakeupCamInternalLambda127(internal);
    }

    @Override
    public Object apply(Object o) {
        // The input must be a BeautyMode or null; any other type throws ClassCastException before
        // clearConfiguration is called.
        return this.internal.clearConfiguration((BeautyMode) o);
    }
}
