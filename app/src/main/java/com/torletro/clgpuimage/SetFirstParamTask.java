/*
 * Runnable that passes value to owner.setFloat at owner.firstParamLocation, reading that location
 * when run rather than when constructed.
 */
package com.torletro.clgpuimage;

class SetFirstParamTask implements Runnable {
    final SkinSmoothFilter2 owner;
    final float value;

    SetFirstParamTask(SkinSmoothFilter2 paramTarget, float f) {
        this.owner = paramTarget;
        this.value = f;
    }

    @Override
    public void run() {
        this.owner.setFloat(this.owner.firstParamLocation, this.value);
    }
}
