/*
 * Logs how many looks were preloaded.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import com.renvivel.common.utility.Log;

final class ContentPreloaderLambda20 implements Consumer {
    private static final ContentPreloaderLambda20 instance;
    
    static {
        instance = new ContentPreloaderLambda20();
    }
    
    private ContentPreloaderLambda20() {
    }
    
    public static Consumer create() {
        return ContentPreloaderLambda20.instance;
    }
    
    @Override
    public void accept(final Object list) throws Exception {
        // The value is cast to List and size() is read from it. For example, a list of 12 items
        // logs "preloaded size=12"; a non-List argument throws ClassCastException.
        Log.info("ContentPreloader", "[preloadLook] success, preloaded size=" + ((List)list).size());
    }
}
