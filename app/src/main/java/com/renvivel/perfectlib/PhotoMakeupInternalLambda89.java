/*
 * Stateless Guava Function singleton that maps a List to PhotoMakeupInternal.collectProductIds of
 * it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Function;

import java.util.List;

final class PhotoMakeupInternalLambda89 implements Function {
    private static final PhotoMakeupInternalLambda89 instance = new PhotoMakeupInternalLambda89();

    private PhotoMakeupInternalLambda89() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // Calls a static method, so the shared instance needs no PhotoMakeupInternal and holds no
        // state.
        return PhotoMakeupInternal.collectProductIds((List) obj);
    }
}
