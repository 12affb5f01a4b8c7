/*
 * A Runnable bound to one ApplyEffectCtrl that calls its updateCubeEyewear when run, so the cube
 * eyewear refresh can be handed to anything that accepts a Runnable.
 */
package com.renvivel.perfectlib.makeupcam.camera;

final /* synthetic */ class ApplyEffectCtrl$CubeEyewearConfiguration$$Lambda$1 implements Runnable {
    private final ApplyEffectCtrl arg$1;

    private ApplyEffectCtrl$CubeEyewearConfiguration$$Lambda$1(ApplyEffectCtrl applyEffectCtrl) {
        this.arg$1 = applyEffectCtrl;
    }

    public static Runnable lambdaFactory$(ApplyEffectCtrl applyEffectCtrl) {
        return new ApplyEffectCtrl$CubeEyewearConfiguration$$Lambda$1(applyEffectCtrl);
    }

    @Override
    public void run() {
        this.arg$1.updateCubeEyewear();
    }
}
