/*
 * Callable that, when called, asks the captured SkinCare to draw its analyzed image for the single
 * key skin_type and returns the result.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class SkinCareLambda31 implements Callable {
    private final SkinCare skinCare;

    private SkinCareLambda31(SkinCare skinCare) {
        this.skinCare = skinCare;
    }

    public static Callable of(SkinCare skinCare) {
        return new SkinCareLambda31(skinCare);
    }

    @Override
    public Object call() throws Exception {
        return this.skinCare.drawAnalyzedImage(new String[]{"skin_type"});
    }
}
