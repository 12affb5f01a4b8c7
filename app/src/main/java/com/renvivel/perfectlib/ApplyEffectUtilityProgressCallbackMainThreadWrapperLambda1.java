/*
 * A Runnable that, when run, forwards one stored progress value to the delegateCallback field of a
 * ProgressCallbackMainThreadWrapper.
 */
package com.renvivel.perfectlib;

final class ApplyEffectUtilityProgressCallbackMainThreadWrapperLambda1 implements Runnable {
    private final ApplyEffectUtility.ProgressCallbackMainThreadWrapper progressCallbackMainThreadWrapper;
    /**
     * The value is fixed at creation, so running this later still reports the progress as it was
     * then, e.g. 0.4 even if the download has since reached 0.9.
     */
    private final double progress;

    private ApplyEffectUtilityProgressCallbackMainThreadWrapperLambda1(ApplyEffectUtility.ProgressCallbackMainThreadWrapper progressCallbackMainThreadWrapper, double d) {
        this.progressCallbackMainThreadWrapper = progressCallbackMainThreadWrapper;
        this.progress = d;
    }

    public static Runnable create(ApplyEffectUtility.ProgressCallbackMainThreadWrapper progressCallbackMainThreadWrapper, double d) {
        return new ApplyEffectUtilityProgressCallbackMainThreadWrapperLambda1(progressCallbackMainThreadWrapper, d);
    }

    @Override
    public void run() {
        // delegateCallback is read when run executes, not when this object is created.
        this.progressCallbackMainThreadWrapper.delegateCallback.onProgress(this.progress);
    }
}
