/*
 * Shared stateless Action whose run calls LookHandler.release, letting a reactive chain trigger
 * that release as one of its steps.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class PerfectLibLambda9 implements Action {
    private static final PerfectLibLambda9 instance = new PerfectLibLambda9();

    private PerfectLibLambda9() {
    }

    public static Action getInstance() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        LookHandler.release();
    }
}
