/*
 * Logs how many SKUs were preloaded.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import com.renvivel.common.utility.Log;

final class ContentPreloaderLambda31 implements Consumer {
    private static final ContentPreloaderLambda31 instance;
    
    static {
        instance = new ContentPreloaderLambda31();
    }
    
    private ContentPreloaderLambda31() {
    }
    
    public static Consumer create() {
        return ContentPreloaderLambda31.instance;
    }
    
    @Override
    public void accept(final Object list) throws Exception {
        // The value is cast to List and its size is written to the log. For example, 40 records
        // logs "preloaded size=40"; an argument that is not a List throws ClassCastException.
        Log.info("ContentPreloader", "[preloadSku] success, preloaded size=" + ((List)list).size());
    }
}
