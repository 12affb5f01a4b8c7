package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Defers a PhotoMakeup operation on the captured instance until call().
 */
final class PhotoMakeupLambda16 implements Callable {
    private final PhotoMakeup makeup;

    private PhotoMakeupLambda16(PhotoMakeup photoMakeup) {
        this.makeup = photoMakeup;
    }

    public static Callable create(PhotoMakeup photoMakeup) {
        return new PhotoMakeupLambda16(photoMakeup);
    }

    @Override
    public Object call() throws Exception {
        // Any exception thrown here propagates to the caller of call().
        return PhotoMakeup.access$7600(this.makeup);
    }
}
