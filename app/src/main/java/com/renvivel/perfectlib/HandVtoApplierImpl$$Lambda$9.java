/*
 * Function with no state that casts each input to VtoSetting and returns
 * NailVtoApplierBase.mapSetting of it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final /* synthetic */ class HandVtoApplierImpl$$Lambda$9 implements Function {
    private static final HandVtoApplierImpl$$Lambda$9 instance = new HandVtoApplierImpl$$Lambda$9();

    private HandVtoApplierImpl$$Lambda$9() {
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return NailVtoApplierBase.mapSetting((VtoSetting) obj);
    }

    /**
     * Every call returns the one shared instance, created when the class is initialised.
     */
    public static Function lambdaFactory$() {
        return instance;
    }
}
