/*
 * Callable that defers SkinCare.featureInfoWithoutColors on the held list until call runs, then
 * returns its result.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

final class SkinCareLambda9 implements Callable {
    private List list;

    @Override
    public Object call() throws Exception {
        return SkinCare.featureInfoWithoutColors(list);
    }
}
