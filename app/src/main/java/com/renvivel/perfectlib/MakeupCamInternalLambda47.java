/*
 * RxJava Function that maps an incoming List through MakeupCamInternal.applyVtoSettings, using an
 * int, a second List and an EffectConfig captured at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class MakeupCamInternalLambda47 implements Function {
    private final MakeupCamInternal makeupCamInternal;
    private final int i;
    /**
     * This captured list is separate from the list the function receives; the field holds a
     * reference, so later changes to that list are seen here.
     */
    private final List list;
    private final EffectConfig effectConfig;

    private MakeupCamInternalLambda47(MakeupCamInternal makeupCamInternal, int i, List list, EffectConfig effectConfig) {
        this.makeupCamInternal = makeupCamInternal;
        this.i = i;
        this.list = list;
        this.effectConfig = effectConfig;
    }

    public static Function create(MakeupCamInternal makeupCamInternal, int i, List list, EffectConfig effectConfig) {
        return new MakeupCamInternalLambda47(makeupCamInternal, i, list, effectConfig);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The captured list comes second and the stream's list last, so swapping them would change
        // which one the method treats as which. The method's result becomes this function's
        // output.
        return this.makeupCamInternal.applyVtoSettings(this.i, this.list, this.effectConfig, (List) obj);
    }
}
