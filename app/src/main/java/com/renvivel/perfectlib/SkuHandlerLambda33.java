package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Callable that defers the SkuHandler call for the captured effect until call() runs, rather than
 * at creation.
 */
final class SkuHandlerLambda33 implements Callable {
    private final PerfectEffect effect;

    private SkuHandlerLambda33(PerfectEffect perfectEffect) {
        this.effect = perfectEffect;
    }

    public static Callable create(PerfectEffect perfectEffect) {
        return new SkuHandlerLambda33(perfectEffect);
    }

    @Override
    public Object call() throws Exception {
        return SkuHandler.access$54300(this.effect);
    }
}
