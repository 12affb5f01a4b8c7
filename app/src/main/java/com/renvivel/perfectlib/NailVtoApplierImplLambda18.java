/*
 * Shares one instance across all callers: create always returns the same static object, and since
 * it has no fields, reusing it carries no per-call state.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Stateless Function mapping a VtoSetting through NailVtoApplierBase.mapSetting.
 */
final class NailVtoApplierImplLambda18 implements Function {
    private static final NailVtoApplierImplLambda18 instance = new NailVtoApplierImplLambda18();

    private NailVtoApplierImplLambda18() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return NailVtoApplierBase.mapSetting((VtoSetting) obj);
    }
}
