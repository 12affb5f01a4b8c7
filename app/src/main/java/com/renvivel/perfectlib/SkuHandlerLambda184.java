/*
 * Stateless collector that folds key/value pairs into a multimap, one pair per call.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.thirdparty.com.google.common.collect.Multimap;
import com.renvivel.thirdparty.io.reactivex.functions.BiConsumer;

final class SkuHandlerLambda184 implements BiConsumer {
    /**
     * Holds no state, so one instance is shared by every caller of create.
     */
    private static final SkuHandlerLambda184 instance = new SkuHandlerLambda184();

    private SkuHandlerLambda184() {
    }

    public static BiConsumer create() {
        return instance;
    }

    /**
     * Adds the pair's first element as key and second as value. A repeated key gains another value
     * rather than replacing the earlier one.
     */
    @Override // com.renvivel.thirdparty.io.reactivex.functions.BiConsumer
    public void accept(Object obj, Object obj2) throws Exception {
        ((Multimap) obj).put(((Pair) obj2).first, ((Pair) obj2).second);
    }
}
