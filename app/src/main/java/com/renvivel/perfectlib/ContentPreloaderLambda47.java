/*
 * A predicate that asks the captured preloader whether a makeup item counts as a listed look,
 * passing along a captured set.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

import java.util.HashSet;

final class ContentPreloaderLambda47 implements Predicate {
    private final ContentPreloader preloader;
    private final HashSet hashSet;

    private ContentPreloaderLambda47(ContentPreloader contentPreloader, HashSet hashSet) {
        this.preloader = contentPreloader;
        this.hashSet = hashSet;
    }

    public static Predicate create(ContentPreloader contentPreloader, HashSet hashSet) {
        return new ContentPreloaderLambda47(contentPreloader, hashSet);
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // The same hashSet instance is passed on every call. If that set is changed anywhere,
        // later tests see the change rather than a snapshot taken at creation.
        return this.preloader.isListedLook(this.hashSet, (MakeupItem) obj);
    }
}
