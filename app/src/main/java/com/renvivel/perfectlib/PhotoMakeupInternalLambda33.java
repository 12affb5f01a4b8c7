/*
 * A stateless Guava function, shared through a single static instance, that maps each
 * YMKPrimitiveData.MakeupColor input to PhotoMakeupInternal.getMakeupColorIntensity of it. An
 * input of any other type fails the cast.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class PhotoMakeupInternalLambda33 implements Function {
    private static final PhotoMakeupInternalLambda33 instance = new PhotoMakeupInternalLambda33();

    private PhotoMakeupInternalLambda33() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override public java.lang.Object apply(java.lang.Object input) {
        return PhotoMakeupInternal.getMakeupColorIntensity(((YMKPrimitiveData.MakeupColor) input));
    }
}
