package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Shared consumer for errors that are expected never to arrive.
 */
final class PhotoMakeupLambda20 implements Consumer {
    private static final PhotoMakeupLambda20 instance;

    private PhotoMakeupLambda20() {
    }

    static {
        instance = new PhotoMakeupLambda20();
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The errors were mapped to a value upstream, so this path cannot be reached.
        throw new AssertionError("Shouldn't get here.");
    }
}
