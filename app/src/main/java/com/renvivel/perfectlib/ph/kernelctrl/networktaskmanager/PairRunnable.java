/*
 * Holds the pair given to create and inserts a template and its info only when run is called.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.util.Pair;

/**
 * {@link IdSystemDataHelper#processPair(Pair)}
 */
final class PairRunnable implements Runnable {

    private final Pair pair;

    private PairRunnable(Pair pair) {
        this.pair = pair;
    }

    public static Runnable create(Pair pair) {
        return new PairRunnable(pair);
    }

    @Override
    public void run() {
        // The raw pair is handed as it is to IdSystemDataHelper.insertTemplateAndInfo.
        IdSystemDataHelper.insertTemplateAndInfo(pair);
    }
}
