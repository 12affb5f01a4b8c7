/*
 * Function holding one Configuration that returns PerfectLib.resolveFunctionalities for that
 * Configuration and the Boolean it receives.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PerfectLibLambda17
implements Function {
    private final Configuration configuration;

    private PerfectLibLambda17(Configuration configuration) {
        this.configuration = configuration;
    }

    public static Function create(Configuration configuration) {
        return new PerfectLibLambda17(configuration);
    }

    @Override
    public Object apply(Object object) throws Exception {
        // The same Configuration reference is passed each time; the Boolean cast throws
        // ClassCastException if upstream emits another type.
        return PerfectLib.resolveFunctionalities(this.configuration, (Boolean)object);
    }
}
