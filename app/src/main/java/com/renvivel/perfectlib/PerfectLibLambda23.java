/*
 * Runnable that calls onReleased on the captured ReleaseCallback when run; a null callback is only
 * noticed at run time, as a NullPointerException.
 */
package com.renvivel.perfectlib;

final class PerfectLibLambda23
implements Runnable {
    private final PerfectLib.ReleaseCallback releaseCallback;

    private PerfectLibLambda23(PerfectLib.ReleaseCallback releaseCallback) {
        this.releaseCallback = releaseCallback;
    }

    public static Runnable create(PerfectLib.ReleaseCallback releaseCallback) {
        return new PerfectLibLambda23(releaseCallback);
    }

    @Override
    public void run() {
        this.releaseCallback.onReleased();
    }
}
