/*
 * A stateless Guava function, held as one static instance, that casts each input to
 * YMKPrimitiveData.MakeupColor and returns PhotoMakeupInternal.getMakeupColorIntensity of it. An
 * input of any other type fails the cast.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class PhotoMakeupInternalLambda29 implements Function {
    private static final PhotoMakeupInternalLambda29 instance = new PhotoMakeupInternalLambda29();

    private PhotoMakeupInternalLambda29() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override public java.lang.Object apply(java.lang.Object input) {
        return PhotoMakeupInternal.getMakeupColorIntensity(((YMKPrimitiveData.MakeupColor) input));
    }
}
