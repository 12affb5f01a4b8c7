/*
 * Runnable that passes value to owner.setFloat at owner.thirdParamLocation, reading that location
 * when run rather than when constructed.
 */
package com.torletro.clgpuimage;

class SetThirdParamTask implements Runnable {
    final SkinSmoothFilter2 owner;
    final float value;

    SetThirdParamTask(SkinSmoothFilter2 paramTarget, float f) {
        this.owner = paramTarget;
        this.value = f;
    }

    @Override
    public void run() {
        this.owner.setFloat(this.owner.thirdParamLocation, this.value);
    }
}
