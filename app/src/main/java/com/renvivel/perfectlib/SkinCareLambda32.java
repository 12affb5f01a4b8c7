/*
 * Success consumer that unpacks a SkinCare3.OverallReport into its overallScore and skinAge fields
 * and passes both to the captured GetOverallScoreCallback.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.SkinCare3;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkinCareLambda32 implements Consumer {
    private final SkinCare.GetOverallScoreCallback getOverallScoreCallback;

    private SkinCareLambda32(SkinCare.GetOverallScoreCallback getOverallScoreCallback) {
        this.getOverallScoreCallback = getOverallScoreCallback;
    }

    public static Consumer of(SkinCare.GetOverallScoreCallback getOverallScoreCallback) {
        return new SkinCareLambda32(getOverallScoreCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The same object is cast once for each field; a value that is not an OverallReport throws
        // before onSuccess runs.
        this.getOverallScoreCallback.onSuccess(((SkinCare3.OverallReport) obj).overallScore, ((SkinCare3.OverallReport) obj).skinAge);
    }
}
