/*
 * An error-mapping function that routes a failure, together with a captured string value, to the
 * preloader's onIdSystemFailed and emits its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ContentPreloaderLambda61 implements Function {
    private final ContentPreloader preloader;
    private final String value;

    private ContentPreloaderLambda61(ContentPreloader contentPreloader, String value) {
        this.preloader = contentPreloader;
        this.value = value;
    }

    public static Function create(ContentPreloader contentPreloader, String value) {
        return new ContentPreloaderLambda61(contentPreloader, value);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The captured value tells the handler which entry failed, since the Throwable alone does
        // not carry it. A non-Throwable input fails the cast.
        return this.preloader.onIdSystemFailed(this.value, (Throwable) obj);
    }
}
