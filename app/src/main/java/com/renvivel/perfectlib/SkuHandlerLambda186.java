/*
 * Stateless function that turns a multimap into its map view, keyed by each distinct key and
 * holding the collection of that key's values.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.collect.Multimap;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda186 implements Function {
    private static final SkuHandlerLambda186 instance = new SkuHandlerLambda186();

    private SkuHandlerLambda186() {
    }

    public static Function create() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // asMap returns a view backed by the multimap, so later changes to the multimap show
        // through the result.
        return ((Multimap) obj).asMap();
    }
}
