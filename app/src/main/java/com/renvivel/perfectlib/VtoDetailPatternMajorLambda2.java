/*
 * Runnable that reports success with a one-element list holding a VtoPattern.PatternMajor built
 * from the captured PatternMajor's productInfo and skuInfo.
 */
package com.renvivel.perfectlib;

import java.util.Collections;
final class VtoDetailPatternMajorLambda2 implements Runnable {
    private final VtoDetail.PatternMajor major;
    private final VtoObject.Callback callback;

    private VtoDetailPatternMajorLambda2(VtoDetail.PatternMajor patternMajor, VtoObject.Callback callback) {
        this.major = patternMajor;
        this.callback = callback;
    }

    public static Runnable create(VtoDetail.PatternMajor patternMajor, VtoObject.Callback callback) {
        return new VtoDetailPatternMajorLambda2(patternMajor, callback);
    }

    @Override
    public void run() {
        // The fields are read when run executes, not at create time, so changes made before run
        // are seen; the singleton list is immutable.
        this.callback.onSuccess(Collections.singletonList(new VtoPattern.PatternMajor(this.major.productInfo, this.major.skuInfo)));
    }
}
