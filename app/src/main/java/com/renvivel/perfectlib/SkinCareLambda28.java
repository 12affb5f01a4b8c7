/*
 * Callable that runs overallScore on the captured SkinCare only when call is invoked and returns
 * that result unchanged as an Object.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class SkinCareLambda28 implements Callable {
    private final SkinCare skinCare;

    private SkinCareLambda28(SkinCare skinCare) {
        this.skinCare = skinCare;
    }

    public static Callable of(SkinCare skinCare) {
        return new SkinCareLambda28(skinCare);
    }

    @Override
    public Object call() throws Exception {
        return this.skinCare.overallScore();
    }
}
