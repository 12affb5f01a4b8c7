/*
 * Wraps the owning ApplyEffectCtrl in a bundled Guava Predicate, so a filter over beauty modes
 * keeps only those its isApplicable method accepts.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.thirdparty.com.google.common.base.Predicate;

final /* synthetic */ class ApplyEffectCtrl$$Lambda$1 implements Predicate {
    private final ApplyEffectCtrl arg$1;

    private ApplyEffectCtrl$$Lambda$1(ApplyEffectCtrl applyEffectCtrl) {
        this.arg$1 = applyEffectCtrl;
    }

    public static Predicate lambdaFactory$(ApplyEffectCtrl applyEffectCtrl) {
        return new ApplyEffectCtrl$$Lambda$1(applyEffectCtrl);
    }

    @Override
    public boolean apply(Object obj) {
        // Each element is cast to BeautyMode, so any other element type throws ClassCastException.
        return this.arg$1.isApplicable((BeautyMode) obj);
    }
}
