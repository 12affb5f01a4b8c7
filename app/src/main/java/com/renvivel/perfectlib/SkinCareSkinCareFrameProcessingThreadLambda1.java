/*
 * Runnable that calls onAnalyze on a SkinCare.SkinAnalysisCallback with a SkinCareQualityCheck.
 * The static factory fixes both objects when the Runnable is created, so each run delivers that
 * same check object to that same callback.
 */
package com.renvivel.perfectlib;

final class SkinCareSkinCareFrameProcessingThreadLambda1 implements Runnable {
    private final SkinCareQualityCheck qualityCheck;
    private final SkinCare.SkinAnalysisCallback skinAnalysisListener;

    private SkinCareSkinCareFrameProcessingThreadLambda1(SkinCare.SkinAnalysisCallback skinAnalysisListener, SkinCareQualityCheck skinCareQualityCheck) {
        this.skinAnalysisListener = skinAnalysisListener;
        this.qualityCheck = skinCareQualityCheck;
    }

    public static Runnable create(SkinCare.SkinAnalysisCallback skinAnalysisCallback, SkinCareQualityCheck skinCareQualityCheck) {
        return new SkinCareSkinCareFrameProcessingThreadLambda1(skinAnalysisCallback, skinCareQualityCheck);
    }

    @Override
    public void run() {
        // The callback runs on whichever thread executes this Runnable.
        this.skinAnalysisListener.onAnalyze(this.qualityCheck);
    }
}
