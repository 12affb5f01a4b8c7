/*
 * A deferred task that, when called, reads text through the preloader's readText for a captured
 * string value and returns it.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class ContentPreloaderLambda60 implements Callable {
    private final ContentPreloader preloader;
    private final String value;

    private ContentPreloaderLambda60(ContentPreloader contentPreloader, String value) {
        this.preloader = contentPreloader;
        this.value = value;
    }

    public static Callable create(ContentPreloader contentPreloader, String value) {
        return new ContentPreloaderLambda60(contentPreloader, value);
    }

    @Override
    public Object call() throws Exception {
        // Nothing is read at creation. Each call repeats the read, and any exception it throws
        // propagates out of call.
        return this.preloader.readText(this.value);
    }
}
