/*
 * Predicate that passes a String key only when the captured map has no entry for it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

import java.util.Map;

final class SkuHandlerLambda122 implements Predicate {
    private final Map map;

    private SkuHandlerLambda122(Map map) {
        this.map = map;
    }

    public static Predicate create(Map map) {
        return new SkuHandlerLambda122(map);
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // With a map holding key "a", "a" is rejected and "b" passes; a key mapped to null still
        // counts as present.
        return !this.map.containsKey((String) obj);
    }
}
