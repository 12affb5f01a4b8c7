/*
 * Stateless Runnable that calls SkuHandler.clearStatusPreferences whenever it is run.
 */
package com.renvivel.perfectlib;

final class SkuHandlerLambda109 implements Runnable {
    private static final SkuHandlerLambda109 instance = new SkuHandlerLambda109();

    private SkuHandlerLambda109() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        // The static call takes no arguments, so every run repeats the same work.
        SkuHandler.clearStatusPreferences();
    }
}
