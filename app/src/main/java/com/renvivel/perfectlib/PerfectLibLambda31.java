/*
 * Shared stateless Action that calls SkuHandler.release when run; create() always returns the same
 * instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class PerfectLibLambda31
implements Action {
    private static final PerfectLibLambda31 instance = new PerfectLibLambda31();

    private PerfectLibLambda31() {
    }

    public static Action create() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        SkuHandler.release();
    }
}
