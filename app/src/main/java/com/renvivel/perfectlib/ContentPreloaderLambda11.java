/*
 * Logs that the SKU preload finished. It has no state, so the static initializer builds the single
 * shared instance that create hands to every caller.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;

final class ContentPreloaderLambda11 implements Action {
    private static final ContentPreloaderLambda11 instance;
    
    static {
        instance = new ContentPreloaderLambda11();
    }
    
    private ContentPreloaderLambda11() {
    }
    
    public static Action create() {
        return ContentPreloaderLambda11.instance;
    }
    
    @Override
    public void run() throws Exception {
        Log.info("ContentPreloader", "[preloadSku] complete");
    }
}
