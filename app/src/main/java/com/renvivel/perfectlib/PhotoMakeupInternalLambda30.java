/*
 * A Guava function that treats each input as an Integer position and returns the captured list's
 * element at that position. For example, input 2 gives the third element, while a null or
 * out-of-range input fails.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Function;

import java.util.List;

final class PhotoMakeupInternalLambda30 implements Function {
    private final List list;

    private PhotoMakeupInternalLambda30(List list) {
        this.list = list;
    }

    public static Function create(List list) {
        return new PhotoMakeupInternalLambda30(list);
    }

    @Override public java.lang.Object apply(java.lang.Object input) {
        return list.get(((Integer) input));
    }
}
