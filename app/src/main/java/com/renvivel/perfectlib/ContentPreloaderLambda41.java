/*
 * Defers copyAndDownloadLook on the captured preloader for one makeup item until call() runs, then
 * returns its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;

import java.util.concurrent.Callable;

final class ContentPreloaderLambda41 implements Callable {
    private final ContentPreloader preloader;
    private final MakeupItem makeupItem;
    
    private ContentPreloaderLambda41(final ContentPreloader contentPreloader, final MakeupItem makeupItem) {
        this.preloader = contentPreloader;
        this.makeupItem = makeupItem;
    }
    
    /**
     * Both the preloader and the item are captured, so each item gets a separate wrapper.
     */
    public static Callable create(final ContentPreloader contentPreloader, final MakeupItem makeupItem) {
        return new ContentPreloaderLambda41(contentPreloader, makeupItem);
    }
    
    @Override
    public Object call() throws Exception {
        return this.preloader.copyAndDownloadLook(this.makeupItem);
    }
}
