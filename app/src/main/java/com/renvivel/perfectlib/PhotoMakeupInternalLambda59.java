/*
 * Stateless function that casts each input to List and returns
 * PhotoMakeupInternal.collectProductIds of it; getInstance always returns the single instance
 * created at class load.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class PhotoMakeupInternalLambda59 implements Function {
    private static final PhotoMakeupInternalLambda59 instance = new PhotoMakeupInternalLambda59();

    private PhotoMakeupInternalLambda59() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return PhotoMakeupInternal.collectProductIds((List) obj);
    }
}
