/*
 * Function that looks up every value stored under an integer key in a captured multimap.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.collect.Multimap;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda187 implements Function {
    private final Multimap multimap;

    private SkuHandlerLambda187(Multimap multimap) {
        this.multimap = multimap;
    }

    public static Function create(Multimap multimap) {
        return new SkuHandlerLambda187(multimap);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // A key with no entries yields an empty collection, not null, so unknown keys do not break
        // the stream.
        return this.multimap.get((Integer) obj);
    }
}
