/*
 * Maps each Pair to the value stored in the captured map under the Pair's first element. A key
 * that is absent yields the map's get result for that case, which is null under the usual Map
 * contract.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;

final class SkuHandlerLambda59 implements Function {

    private final Map map;

    private SkuHandlerLambda59(Map map) {

        this.map = map;
    }

    public static Function create(Map map) {

        return new SkuHandlerLambda59(map);
    }

    @Override
    public Object apply(Object input) throws Exception {

        return this.map.get(((Pair) input).first);
    }
}
