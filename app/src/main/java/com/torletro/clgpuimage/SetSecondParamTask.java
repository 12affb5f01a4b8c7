package com.torletro.clgpuimage;

class SetSecondParamTask implements Runnable {
    final ParamTarget owner;
    final float value;

    SetSecondParamTask(ParamTarget paramTarget, float f) {
        this.owner = paramTarget;
        this.value = f;
    }

    @Override
    public void run() {
        this.owner.setParam(this.owner.secondParam, this.value);
    }
}
