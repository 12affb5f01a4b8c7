/*
 * Shared mapping function that turns a RequestTask.Response into whatever the static
 * SkinCare.toFeatureInfo returns for it.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.RequestTask;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkinCareLambda43 implements Function {
    private static final SkinCareLambda43 instance = new SkinCareLambda43();

    private SkinCareLambda43() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Input that is not a Response makes the cast throw before any conversion happens.
        return SkinCare.toFeatureInfo((RequestTask.Response) obj);
    }
}
