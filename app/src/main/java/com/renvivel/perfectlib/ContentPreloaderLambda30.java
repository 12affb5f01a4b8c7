/*
 * Maps each MakeupItem to the result of the captured preloader's preloadLook.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ContentPreloaderLambda30 implements Function {
    private final ContentPreloader preloader;
    
    private ContentPreloaderLambda30(final ContentPreloader contentPreloader) {
        this.preloader = contentPreloader;
    }
    
    /**
     * A new wrapper is created per call because the preloader reference is captured here.
     */
    public static Function create(final ContentPreloader contentPreloader) {
        return new ContentPreloaderLambda30(contentPreloader);
    }
    
    @Override
    public Object apply(final Object makeupItem) throws Exception {
        // A non-MakeupItem argument throws ClassCastException.
        return this.preloader.preloadLook((MakeupItem)makeupItem);
    }
}
