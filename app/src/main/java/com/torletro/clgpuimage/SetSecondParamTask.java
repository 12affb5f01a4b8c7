/*
 * Runnable that passes value to owner.setFloat at owner.secondParamLocation, reading that location
 * at run time rather than at construction.
 */
package com.torletro.clgpuimage;

class SetSecondParamTask implements Runnable {
    final SkinSmoothFilter2 owner;
    final float value;

    SetSecondParamTask(SkinSmoothFilter2 paramTarget, float f) {
        this.owner = paramTarget;
        this.value = f;
    }

    @Override
    public void run() {
        this.owner.setFloat(this.owner.secondParamLocation, this.value);
    }
}
