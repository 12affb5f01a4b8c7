/*
 * Stateless shared Runnable whose run simply calls PerfectLib.createCleanUpCompletable, with one
 * instance serving every caller.
 */
package com.renvivel.perfectlib;

final class PerfectLibLambda49 implements Runnable {
    private static final PerfectLibLambda49 instance = new PerfectLibLambda49();

    private PerfectLibLambda49() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        PerfectLib.createCleanUpCompletable();
    }
}
