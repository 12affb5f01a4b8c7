/*
 * Callable that delays SkinCare.analyzeReports on the captured list until call runs, then returns
 * its result as a plain Object.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

final class SkinCareLambda25 implements Callable {
    private final SkinCare skinCare;
    private final List list;

    private SkinCareLambda25(SkinCare skinCare, List list) {
        this.skinCare = skinCare;
        this.list = list;
    }

    public static Callable of(SkinCare skinCare, List list) {
        return new SkinCareLambda25(skinCare, list);
    }

    @Override
    public Object call() throws Exception {
        // The list is held by reference, so changes made to it before call runs are visible here.
        return this.skinCare.analyzeReports(this.list);
    }
}
