/*
 * Filters look versions by delegating each one to the captured preloader's isSupportedLook.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

final class ContentPreloaderLambda25 implements Predicate {
    private final ContentPreloader preloader;
    
    private ContentPreloaderLambda25(final ContentPreloader contentPreloader) {
        this.preloader = contentPreloader;
    }
    
    public static Predicate create(final ContentPreloader contentPreloader) {
        return new ContentPreloaderLambda25(contentPreloader);
    }
    
    @Override
    public boolean test(final Object lookVersion) throws Exception {
        // Elements must be LookVersions.LookVersion; the cast throws ClassCastException for any
        // other type rather than filtering it out.
        return this.preloader.isSupportedLook((ContentPreloader.LookVersions.LookVersion)lookVersion);
    }
}
