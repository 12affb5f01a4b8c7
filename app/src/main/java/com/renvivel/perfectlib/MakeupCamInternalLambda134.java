/*
 * Function bound to one MakeupCamInternal that sends each emitted List to toEarringsConfigureData.
 * Its apply declares no checked exception.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class MakeupCamInternalLambda134 implements Function {
    private final MakeupCamInternal internal;

    private MakeupCamInternalLambda134(MakeupCamInternal internal) {
        this.internal = internal;
    }

    public static Function create(MakeupCamInternal internal) {
        return new MakeupCamInternalLambda134(internal);
    }

    @Override
    public Object apply(Object o) {
        return this.internal.toEarringsConfigureData((List) o);
    }
}
