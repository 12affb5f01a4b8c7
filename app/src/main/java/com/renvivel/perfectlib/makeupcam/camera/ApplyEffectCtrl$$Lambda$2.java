/*
 * A bundled Guava Function that maps an Effect to its GUID. It captures no state, so one static
 * instance is shared by every caller.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.base.Function;

final /* synthetic */ class ApplyEffectCtrl$$Lambda$2 implements Function {
    private static final ApplyEffectCtrl$$Lambda$2 instance = new ApplyEffectCtrl$$Lambda$2();

    private ApplyEffectCtrl$$Lambda$2() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // An input that is not a YMKPrimitiveData.Effect throws ClassCastException here.
        return ((YMKPrimitiveData.Effect) obj).getGuid();
    }
}
