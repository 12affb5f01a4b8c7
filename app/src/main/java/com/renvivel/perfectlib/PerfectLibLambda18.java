/*
 * Function that sets preview mode from the captured Configuration and then re-emits the Boolean it
 * was given.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PerfectLibLambda18
implements Function {
    private final Configuration configuration;

    private PerfectLibLambda18(Configuration configuration) {
        this.configuration = configuration;
    }

    public static Function create(Configuration configuration) {
        return new PerfectLibLambda18(configuration);
    }

    @Override
    public Object apply(Object object) throws Exception {
        // isPreviewMode is read when apply runs, not at creation, and toSingleDefault hands the
        // incoming flag on once the preview-mode step completes.
        return PerfectLib.setPreviewModeCompletable(this.configuration.isPreviewMode).toSingleDefault((Boolean)object);
    }
}
