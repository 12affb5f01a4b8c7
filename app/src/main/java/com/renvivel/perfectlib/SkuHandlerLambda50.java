/*
 * One shared BiConsumer that adds each Pair to a map, using its first value as the key and its
 * second as the value.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.thirdparty.io.reactivex.functions.BiConsumer;

import java.util.Map;

final class SkuHandlerLambda50 implements BiConsumer {
    private static final SkuHandlerLambda50 INSTANCE = new SkuHandlerLambda50();

    private SkuHandlerLambda50() {
    }

    public static BiConsumer getInstance() {
        return INSTANCE;
    }

    /**
     * Because Map.put replaces a key's value, a later Pair with the same first value overwrites
     * the earlier one.
     */
    @Override
    public void accept(Object obj, Object obj2) throws Exception {
        ((Map) obj).put(((Pair) obj2).first, ((Pair) obj2).second);
    }
}
