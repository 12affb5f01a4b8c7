/*
 * Function that looks up each String key in the captured map and returns the stored value.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;

final class SkuHandlerLambda123 implements Function {
    private final Map map;

    private SkuHandlerLambda123(Map map) {
        this.map = map;
    }

    public static Function create(Map map) {
        return new SkuHandlerLambda123(map);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A missing key and a key mapped to null both give null here.
        return this.map.get((String) obj);
    }
}
