/*
 * Function holding one Configuration that returns PerfectLib.initHandlers for that Configuration
 * and the Boolean it is applied to.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PerfectLibLambda16
implements Function {
    private final Configuration configuration;

    private PerfectLibLambda16(Configuration configuration) {
        this.configuration = configuration;
    }

    public static Function create(Configuration configuration) {
        return new PerfectLibLambda16(configuration);
    }

    @Override
    public Object apply(Object object) throws Exception {
        // The same Configuration is reused on every apply; only the Boolean changes between calls,
        // and a non-Boolean input fails the cast.
        return PerfectLib.initHandlers(this.configuration, (Boolean)object);
    }
}
