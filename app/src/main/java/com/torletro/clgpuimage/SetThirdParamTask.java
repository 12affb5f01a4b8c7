package com.torletro.clgpuimage;

class SetThirdParamTask implements Runnable {
    final ParamTarget owner;
    final float value;

    SetThirdParamTask(ParamTarget paramTarget, float f) {
        this.owner = paramTarget;
        this.value = f;
    }

    @Override
    public void run() {
        this.owner.setParam(this.owner.thirdParam, this.value);
    }
}
