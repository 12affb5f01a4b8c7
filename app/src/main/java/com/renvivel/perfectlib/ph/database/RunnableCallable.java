/*
 * Adapts a Runnable to Callable<Void>, returning null, so callInTransaction can run it.
 */
package com.renvivel.perfectlib.ph.database;

import java.util.concurrent.Callable;

final class RunnableCallable implements Callable<Void> {
    final Runnable runnable;

    RunnableCallable(final Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public Void call() {
        runnable.run();
        return null;
    }
}
