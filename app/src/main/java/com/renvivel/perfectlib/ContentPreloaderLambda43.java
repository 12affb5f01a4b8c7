/*
 * Maps a failure in the look preload to the result of the captured preloader's onLookFailed.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ContentPreloaderLambda43 implements Function {
    private final ContentPreloader preloader;
    private final MakeupItem makeupItem;
    
    private ContentPreloaderLambda43(final ContentPreloader contentPreloader, final MakeupItem makeupItem) {
        this.preloader = contentPreloader;
        this.makeupItem = makeupItem;
    }
    
    /**
     * Capturing the makeup item here lets the failure handler know which item failed, since the
     * error alone does not carry it.
     */
    public static Function create(final ContentPreloader contentPreloader, final MakeupItem makeupItem) {
        return new ContentPreloaderLambda43(contentPreloader, makeupItem);
    }
    
    @Override
    public Object apply(final Object error) throws Exception {
        // The argument is cast to Throwable, so a non-Throwable input throws ClassCastException
        // before onLookFailed runs.
        return this.preloader.onLookFailed(this.makeupItem, (Throwable)error);
    }
}
