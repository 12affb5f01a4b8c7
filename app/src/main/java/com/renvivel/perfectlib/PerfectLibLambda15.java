/*
 * Function that carries a Configuration and a PerfectLib.InitialCallbackWrapper and, given a
 * Boolean from upstream, returns PerfectLib.updateContents for all three, so a content update can
 * join a chain while its callback is fixed at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PerfectLibLambda15
implements Function {
    private final Configuration configuration;
    private final PerfectLib.InitialCallbackWrapper initialCallbackWrapper;

    private PerfectLibLambda15(Configuration configuration, PerfectLib.InitialCallbackWrapper initialCallbackWrapper) {
        this.configuration = configuration;
        this.initialCallbackWrapper = initialCallbackWrapper;
    }

    public static Function create(Configuration configuration, PerfectLib.InitialCallbackWrapper initialCallbackWrapper) {
        return new PerfectLibLambda15(configuration, initialCallbackWrapper);
    }

    @Override
    public Object apply(Object object) throws Exception {
        // Order is configuration, callback wrapper, then the incoming flag; the cast fails with
        // ClassCastException on a non-Boolean value.
        return PerfectLib.updateContents(this.configuration, this.initialCallbackWrapper, (Boolean)object);
    }
}
