/*
 * Shared stateless Action that runs PerfectLib.initDebugConfig each time it is invoked; create()
 * always returns one instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class PerfectLibLambda37
implements Action {
    private static final PerfectLibLambda37 instance = new PerfectLibLambda37();

    private PerfectLibLambda37() {
    }

    public static Action create() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        PerfectLib.initDebugConfig();
    }
}
