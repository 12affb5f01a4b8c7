/*
 * Callable that keeps a string from creation and, only when call() runs, passes it to
 * PhotoMakeupInternal.findLook and returns that result; any exception from findLook leaves call()
 * unchanged.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class PhotoMakeupInternalLambda4 implements Callable {
    private final String str;

    private PhotoMakeupInternalLambda4(String str) {
        this.str = str;
    }

    public static Callable create(String str) {
        return new PhotoMakeupInternalLambda4(str);
    }

    @Override
    public Object call() throws Exception {
        return PhotoMakeupInternal.findLook(this.str);
    }
}
