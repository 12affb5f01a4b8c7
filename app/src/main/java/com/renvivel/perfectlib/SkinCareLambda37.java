/*
 * Callable that runs analyzeSkinTypes on the captured SkinCare only when call is invoked and
 * returns its result untouched.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class SkinCareLambda37 implements Callable {
    private final SkinCare skinCare;

    private SkinCareLambda37(SkinCare skinCare) {
        this.skinCare = skinCare;
    }

    public static Callable of(SkinCare skinCare) {
        return new SkinCareLambda37(skinCare);
    }

    @Override
    public Object call() throws Exception {
        return this.skinCare.analyzeSkinTypes();
    }
}
