/*
 * A shared guava-style predicate that accepts a download component only when its type is IDC or
 * IDC_FILES.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;
import com.renvivel.common.java7.Objects;

final class ContentPreloaderLambda52 implements Predicate {
    private static final ContentPreloaderLambda52 instance = new ContentPreloaderLambda52();

    private ContentPreloaderLambda52() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean apply(Object obj) {
        // A null component throws from requireNonNull. Any other type, including a null type,
        // gives false, so an IDC_FILES component passes and the rest are filtered out.
        return Objects.requireNonNull((SkuDataForProtocol.DownloadComponent) obj).getType() == SkuDataForProtocol.DownloadType.IDC || ((SkuDataForProtocol.DownloadComponent) obj).getType() == SkuDataForProtocol.DownloadType.IDC_FILES;
    }
}
