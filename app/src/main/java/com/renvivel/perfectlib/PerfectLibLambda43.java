/*
 * Shared stateless Callable that logs a debug line and then returns
 * LookHandler.clearAllCompletable, deferring that step until call time.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;
import com.renvivel.common.utility.Log;

final class PerfectLibLambda43
implements Callable {
    private static final PerfectLibLambda43 instance = new PerfectLibLambda43();

    private PerfectLibLambda43() {
    }

    public static Callable create() {
        return instance;
    }

    @Override
    public Object call() throws Exception {
        // The message names the sku step because this runs once that earlier step has finished.
        Log.d("PerfectLib", "clear sku finish");
        return LookHandler.clearAllCompletable();
    }
}
