/*
 * Shared Callable with no state that calls the static SkinCare.queryFeatureInfo on each call and
 * returns whatever it produces.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class SkinCareLambda40 implements Callable {
    private static final SkinCareLambda40 instance = new SkinCareLambda40();

    private SkinCareLambda40() {
    }

    public static Callable getInstance() {
        return instance;
    }

    @Override
    public Object call() throws Exception {
        return SkinCare.queryFeatureInfo();
    }
}
