/*
 * Defers the call to ctrl.applyReal3DEyewear() until something runs this Runnable. It holds only
 * the controller reference.
 */
package com.renvivel.perfectlib.makeupcam.camera;

final class Real3DEyewearConfigurationRunnable implements Runnable {

    private final ApplyEffectCtrl ctrl;

    private Real3DEyewearConfigurationRunnable(ApplyEffectCtrl ctrl) {
        this.ctrl = ctrl;
    }

    public static Runnable create(ApplyEffectCtrl ctrl) {
        return new Real3DEyewearConfigurationRunnable(ctrl);
    }

    @Override
    public void run() {
        ctrl.applyReal3DEyewear();
    }
}
