/*
 * A ProgressCallback that discards every value. It is shared through one static instance because
 * it holds no state, and it can fill any place that requires a callback where none is wanted.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

final class ApplyEffectUtilityProgressCallbackMainThreadWrapperLambda2 implements ProgressCallback {
    private static final ApplyEffectUtilityProgressCallbackMainThreadWrapperLambda2 instance = new ApplyEffectUtilityProgressCallbackMainThreadWrapperLambda2();

    private ApplyEffectUtilityProgressCallbackMainThreadWrapperLambda2() {
    }

    public static ProgressCallback getInstance() {
        return instance;
    }

    @Override
    public void onProgress(double d) {
        // The no-op callback: progress is dropped.
    }
}
