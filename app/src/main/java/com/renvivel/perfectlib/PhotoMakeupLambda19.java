/*
 * A single shared instance that passes each received String to the frame processing thread's
 * checkGlError. It keeps no state, so one object can serve any number of streams.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Shared stateless consumer of String values.
 */
final class PhotoMakeupLambda19 implements Consumer {
    private static final PhotoMakeupLambda19 instance;

    private PhotoMakeupLambda19() {
    }

    static {
        instance = new PhotoMakeupLambda19();
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Other value types throw ClassCastException.
        PhotoMakeup.PhotoMakeupFrameProcessingThread.checkGlError((String) obj);
    }
}
