/*
 * Stateless shared Runnable whose run calls the static LookHandler.deleteLooksByServerResponse(),
 * letting that step be handed to an executor as a task.
 */
package com.renvivel.perfectlib;

final class LookHandlerLambda53 implements Runnable {
    private static final LookHandlerLambda53 INSTANCE = new LookHandlerLambda53();

    private LookHandlerLambda53() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        LookHandler.deleteLooksByServerResponse();
    }
}
