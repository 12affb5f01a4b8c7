/*
 * A single shared RxJava Function that passes each List emitted in a stream to
 * ApplyEffectCtrl.wrap and returns the result.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final /* synthetic */ class ApplyEffectCtrl$$Lambda$4 implements Function {
    private static final ApplyEffectCtrl$$Lambda$4 instance = new ApplyEffectCtrl$$Lambda$4();

    private ApplyEffectCtrl$$Lambda$4() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // An input that is not a List throws ClassCastException.
        return ApplyEffectCtrl.wrap((List) obj);
    }
}
