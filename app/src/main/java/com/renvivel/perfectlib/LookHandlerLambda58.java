/*
 * Runnable that calls cancel on the Cancelable captured at creation when it runs, so cancellation
 * can be passed around and executed as a task.
 */
package com.renvivel.perfectlib;

final class LookHandlerLambda58 implements Runnable {
    private final Cancelable cancelable;

    private LookHandlerLambda58(Cancelable cancelable) {
        this.cancelable = cancelable;
    }

    public static Runnable create(Cancelable cancelable) {
        return new LookHandlerLambda58(cancelable);
    }

    @Override
    public void run() {
        this.cancelable.cancel();
    }
}
