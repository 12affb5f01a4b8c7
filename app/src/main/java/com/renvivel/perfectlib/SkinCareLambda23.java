/*
 * Completion action that calls onSuccess on the captured SetImageCallback; onSuccess takes no
 * arguments, so it only signals that the work finished.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkinCareLambda23 implements Action {
    private final SkinCare.SetImageCallback setImageCallback;

    private SkinCareLambda23(SkinCare.SetImageCallback setImageCallback) {
        this.setImageCallback = setImageCallback;
    }

    public static Action of(SkinCare.SetImageCallback setImageCallback) {
        return new SkinCareLambda23(setImageCallback);
    }

    @Override
    public void run() throws Exception {
        this.setImageCallback.onSuccess();
    }
}
