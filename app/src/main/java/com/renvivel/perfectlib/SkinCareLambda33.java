/*
 * Error consumer that passes each received error to the captured GetOverallScoreCallback's
 * onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkinCareLambda33 implements Consumer {
    private final SkinCare.GetOverallScoreCallback getOverallScoreCallback;

    private SkinCareLambda33(SkinCare.GetOverallScoreCallback getOverallScoreCallback) {
        this.getOverallScoreCallback = getOverallScoreCallback;
    }

    public static Consumer of(SkinCare.GetOverallScoreCallback getOverallScoreCallback) {
        return new SkinCareLambda33(getOverallScoreCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast requires a Throwable, and the callback receives that same error object with no
        // wrapping or logging.
        this.getOverallScoreCallback.onFailure((Throwable) obj);
    }
}
