/*
 * A predicate that delegates to the preloader's needsIdSystemContent to decide whether a string
 * value should be kept.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

final class ContentPreloaderLambda8 implements Predicate {
    private final ContentPreloader preloader;

    private ContentPreloaderLambda8(ContentPreloader contentPreloader) {
        this.preloader = contentPreloader;
    }

    public static Predicate create(ContentPreloader contentPreloader) {
        return new ContentPreloaderLambda8(contentPreloader);
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // The preloader is consulted on every test, so results follow its current state rather
        // than a value fixed at creation.
        return this.preloader.needsIdSystemContent((String) obj);
    }
}
