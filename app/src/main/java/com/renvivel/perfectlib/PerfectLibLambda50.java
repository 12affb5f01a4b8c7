/*
 * Action that keeps the Configuration given to create and, when run, passes that same reference to
 * PerfectLib.checkFunStickerQuality. The check happens at run time, not at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class PerfectLibLambda50 implements Action {
    private final Configuration configuration;

    private PerfectLibLambda50(Configuration configuration) {
        this.configuration = configuration;
    }

    public static Action create(Configuration configuration) {
        return new PerfectLibLambda50(configuration);
    }

    @Override
    public void run() throws Exception {
        PerfectLib.checkFunStickerQuality(this.configuration);
    }
}
