/*
 * Logs that the ID system content preload is done. Being stateless, it uses one instance built in
 * the static initializer and returned by every create call.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;

final class ContentPreloaderLambda33 implements Action {
    private static final ContentPreloaderLambda33 instance;
    
    static {
        instance = new ContentPreloaderLambda33();
    }
    
    private ContentPreloaderLambda33() {
    }
    
    public static Action create() {
        return ContentPreloaderLambda33.instance;
    }
    
    @Override
    public void run() throws Exception {
        Log.info("ContentPreloader", "[preloadIdSystemContent] done");
    }
}
