/*
 * Supplies one shared Runnable whose run calls NailLookHandler.clearPreferences, and since the
 * instance holds no state, create always returns the same object.
 */
package com.renvivel.perfectlib;

final class NailLookHandlerLambda25 implements Runnable {
    private static final NailLookHandlerLambda25 instance = new NailLookHandlerLambda25();

    private NailLookHandlerLambda25() {
    }

    public static Runnable create() {
        return instance;
    }

    @Override
    public void run() {
        NailLookHandler.clearPreferences();
    }
}
