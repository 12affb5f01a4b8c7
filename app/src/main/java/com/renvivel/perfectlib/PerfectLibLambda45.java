/*
 * Shared stateless Callable that logs a debug line and then returns
 * NailLookHandler.clearAllCompletable, built only when call() runs.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;
import com.renvivel.common.utility.Log;

final class PerfectLibLambda45
implements Callable {
    private static final PerfectLibLambda45 instance = new PerfectLibLambda45();

    private PerfectLibLambda45() {
    }

    public static Callable create() {
        return instance;
    }

    @Override
    public Object call() throws Exception {
        // The message marks the makeup look step as done, as this runs after that earlier step.
        Log.d("PerfectLib", "clear makeup look finish");
        return NailLookHandler.clearAllCompletable();
    }
}
