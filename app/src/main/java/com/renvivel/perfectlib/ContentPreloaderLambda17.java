/*
 * Logs that the look preload finished. It has no state, so the static initializer builds the
 * single instance that create returns to every caller.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;

final class ContentPreloaderLambda17 implements Action {
    private static final ContentPreloaderLambda17 instance;
    
    static {
        instance = new ContentPreloaderLambda17();
    }
    
    private ContentPreloaderLambda17() {
    }
    
    public static Action create() {
        return ContentPreloaderLambda17.instance;
    }
    
    @Override
    public void run() throws Exception {
        Log.info("ContentPreloader", "[preloadLook] complete");
    }
}
