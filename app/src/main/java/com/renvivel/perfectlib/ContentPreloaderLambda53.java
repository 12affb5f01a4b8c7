/*
 * A shared guava-style function that maps a download component to its id.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Function;

final class ContentPreloaderLambda53 implements Function {
    private static final ContentPreloaderLambda53 instance = new ContentPreloaderLambda53();

    private ContentPreloaderLambda53() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // There is no null check here, so a null component throws NullPointerException at getId.
        return ((SkuDataForProtocol.DownloadComponent) obj).getId();
    }
}
