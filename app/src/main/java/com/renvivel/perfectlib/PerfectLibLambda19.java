/*
 * Consumer that ignores the value it receives and calls CLFlurryAgentHelper.onStart; create()
 * returns one shared instance, as it keeps no state.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.Set;
import com.renvivel.perfectlib.ymk.clflurry.CLFlurryAgentHelper;

final class PerfectLibLambda19
implements Consumer {
    private static final PerfectLibLambda19 instance = new PerfectLibLambda19();

    private PerfectLibLambda19() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object object) throws Exception {
        CLFlurryAgentHelper.onStart();
    }
}
