/*
 * Passes each List element through unchanged and throws ClassCastException for any other type;
 * create builds a new instance on every call and keeps the two maps it is given.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

final class SkuHandlerLambda53 implements Function {

    private final Map first;
    private final Map second;

    private SkuHandlerLambda53(Map first, Map second) {

        this.first = first;
        this.second = second;
    }

    public static Function create(Map first, Map second) {

        return new SkuHandlerLambda53(first, second);
    }

    @Override
    public Object apply(Object input) throws Exception {

        return (List) input;
    }
}
