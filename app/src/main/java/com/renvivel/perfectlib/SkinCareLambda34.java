/*
 * Callable that delays SkinCare.analyzeImage on the captured list until call runs, then returns
 * its result as an Object.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

final class SkinCareLambda34 implements Callable {
    private final SkinCare skinCare;
    private final List list;

    private SkinCareLambda34(SkinCare skinCare, List list) {
        this.skinCare = skinCare;
        this.list = list;
    }

    public static Callable of(SkinCare skinCare, List list) {
        return new SkinCareLambda34(skinCare, list);
    }

    @Override
    public Object call() throws Exception {
        // The same list reference is used on every call.
        return this.skinCare.analyzeImage(this.list);
    }
}
