/*
 * A Runnable that cancels the captured Cancelable when run, so a cancel can be queued or posted
 * like any other task.
 */
package com.renvivel.perfectlib;

final class NailLookHandlerLambda29 implements Runnable {
    private final Cancelable cancelable;

    private NailLookHandlerLambda29(Cancelable cancelable) {
        this.cancelable = cancelable;
    }

    public static Runnable create(Cancelable cancelable) {
        return new NailLookHandlerLambda29(cancelable);
    }

    @Override
    public void run() {
        this.cancelable.cancel();
    }
}
