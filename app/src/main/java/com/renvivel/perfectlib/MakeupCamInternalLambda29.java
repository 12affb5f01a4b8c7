/*
 * Guava Function that looks up an element of a captured list by the Integer it receives.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Function;

import java.util.List;

final class MakeupCamInternalLambda29 implements Function {
    private final List list;

    private MakeupCamInternalLambda29(List list) {
        this.list = list;
    }

    public static Function create(List list) {
        return new MakeupCamInternalLambda29(list);
    }

    @Override
    public Object apply(Object obj) {
        // A null input fails on unboxing, and an index outside the list makes get throw
        // IndexOutOfBoundsException.
        return this.list.get((Integer) obj);
    }
}
