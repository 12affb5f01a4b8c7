/*
 * Identity Function that returns its input cast to the j$.util.concurrent ConcurrentHashMap type
 * named in the imports, so any other Map type fails the cast. create stores a list and two maps in
 * final fields.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.List;
import java.util.Map;

final class SkuHandlerLambda67 implements Function {

    private final List list;
    private final Map first;
    private final Map second;

    private SkuHandlerLambda67(List list, Map first, Map second) {

        this.list = list;
        this.first = first;
        this.second = second;
    }

    public static Function create(List list, Map first, Map second) {

        return new SkuHandlerLambda67(list, first, second);
    }

    @Override
    public Object apply(Object input) throws Exception {

        return (ConcurrentHashMap) input;
    }
}
