/*
 * Callable that returns the name string captured by create each time call runs; a null name is
 * returned as null.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class SkuHandlerLambda8 implements Callable {

    private final PerfectEffect effect;
    private final String name;

    private SkuHandlerLambda8(PerfectEffect effect, String name) {

        this.effect = effect;
        this.name = name;
    }

    public static Callable create(PerfectEffect effect, String name) {

        return new SkuHandlerLambda8(effect, name);
    }

    @Override
    public Object call() throws Exception {

        return this.name;
    }
}
