/*
 * Logs the elapsed preload time in milliseconds, measured from a System.nanoTime start value.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class ContentPreloaderLambda3 implements Consumer {
    private static final ContentPreloaderLambda3 instance;
    
    static {
        instance = new ContentPreloaderLambda3();
    }
    
    private ContentPreloaderLambda3() {
    }
    
    public static Consumer create() {
        return ContentPreloaderLambda3.instance;
    }
    
    @Override
    public void accept(final Object value) throws Exception {
        // The start value is subtracted from the current nanoTime and integer-divided by 1,000,000
        // to convert nanoseconds to milliseconds. For example, 2,500,000,000 ns logs 2500 ms, and
        // 1,999,999 ns truncates to 1 ms.
        Log.info("ContentPreloader", "preload total time=" + (System.nanoTime() - (Long)value) / 1000000L + " ms");
    }
}
