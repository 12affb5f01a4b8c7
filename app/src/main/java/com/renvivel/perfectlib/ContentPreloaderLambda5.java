/*
 * A shared function that converts a String array into a List view over that same array.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Arrays;

final class ContentPreloaderLambda5 implements Function {
    private static final ContentPreloaderLambda5 instance = new ContentPreloaderLambda5();

    private ContentPreloaderLambda5() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // Arrays.asList gives a fixed-size list that writes through to the array. A null array
        // throws NullPointerException.
        return Arrays.asList((String[]) obj);
    }
}
