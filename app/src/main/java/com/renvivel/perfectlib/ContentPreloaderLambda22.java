/*
 * Logs that the fun sticker content preload is done. It is a stateless action, so the static
 * initializer creates the one instance that create returns to every caller.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;

final class ContentPreloaderLambda22 implements Action {
    private static final ContentPreloaderLambda22 instance;
    
    static {
        instance = new ContentPreloaderLambda22();
    }
    
    private ContentPreloaderLambda22() {
    }
    
    public static Action create() {
        return ContentPreloaderLambda22.instance;
    }
    
    @Override
    public void run() throws Exception {
        Log.info("ContentPreloader", "[preloadFunStickerContent] done");
    }
}
