/*
 * Function bound to one Configuration that returns PerfectLib.prepareContents for it whenever
 * apply runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PerfectLibLambda12
implements Function {
    private final Configuration configuration;

    private PerfectLibLambda12(Configuration configuration) {
        this.configuration = configuration;
    }

    public static Function create(Configuration configuration) {
        return new PerfectLibLambda12(configuration);
    }

    @Override
    public Object apply(Object object) throws Exception {
        // The upstream value is ignored, so the result depends only on the captured Configuration.
        return PerfectLib.prepareContents(this.configuration);
    }
}
