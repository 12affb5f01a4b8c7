/*
 * Shared stateless Action that turns product mapping off through
 * ProductMappingUtility.setEnabled(false) each time it runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class PerfectLibLambda33
implements Action {
    private static final PerfectLibLambda33 instance = new PerfectLibLambda33();

    private PerfectLibLambda33() {
    }

    public static Action create() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        ProductMappingUtility.setEnabled(false);
    }
}
