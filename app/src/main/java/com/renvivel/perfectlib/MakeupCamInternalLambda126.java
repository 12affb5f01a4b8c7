/*
 * RxJava Function that hands each emitted List, after a boolean fixed by create, to
 * MakeupCamInternal.mergeConfigureData and returns its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class MakeupCamInternalLambda126 implements Function {
    private final MakeupCamInternal makeupCamInternal;
    private final boolean flag;

    private MakeupCamInternalLambda126(MakeupCamInternal makeupCamInternal, boolean flag) {
        this.makeupCamInternal = makeupCamInternal;
        this.flag = flag;
    }

    public static Function create(MakeupCamInternal makeupCamInternal, boolean flag) {
        return new MakeupCamInternalLambda126(makeupCamInternal, flag);
    }

    @Override
    public Object apply(Object list) throws Exception {
        // The flag is final, so every list this instance maps is passed the same value; a non-List
        // input fails the cast.
        return this.makeupCamInternal.mergeConfigureData(this.flag, (List) list);
    }
}
