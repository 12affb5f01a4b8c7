package com.torletro.clgpuimage;

class SetFirstParamTask implements Runnable {
    final ParamTarget owner;
    final float value;

    SetFirstParamTask(ParamTarget paramTarget, float f) {
        this.owner = paramTarget;
        this.value = f;
    }

    @Override
    public void run() {
        this.owner.setParam(this.owner.firstParam, this.value);
    }
}
