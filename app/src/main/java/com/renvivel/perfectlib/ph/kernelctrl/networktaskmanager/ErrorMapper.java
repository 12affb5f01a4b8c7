/*
 * RxJava function that replaces any Throwable with the fixed key given to create, so an error
 * continues down the stream as an ordinary item carrying that key.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ErrorMapper implements Function<Throwable, Object>{
    private final String key;

    private ErrorMapper(String key) {
        this.key = key;
    }

    public static Function<Throwable, Object> create(String key) {
        return new ErrorMapper(key);
    }

    @Override
    public Object apply(final Throwable ex) throws Exception {
        return key;
    }
}
