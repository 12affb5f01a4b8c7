package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

/**
 * Stateless Guava filter on download components, shared as one instance; inputs of another type
 * fail the cast.
 */
final class ContentPreloaderLambda52 implements Predicate {
    private static final ContentPreloaderLambda52 instance = new ContentPreloaderLambda52();

    private ContentPreloaderLambda52() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean apply(Object obj) {
        return ContentPreloader.access$20800((SkuDataForProtocol.DownloadComponent) obj);
    }
}
