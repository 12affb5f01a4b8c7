/*
 * Identity Function over SkuRecord values that returns its input cast to SkuRecord. create builds
 * a new instance on every call and holds the two maps passed in as final fields.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;

final class SkuHandlerLambda62 implements Function {

    private final Map first;
    private final Map second;

    private SkuHandlerLambda62(Map first, Map second) {

        this.first = first;
        this.second = second;
    }

    public static Function create(Map first, Map second) {

        return new SkuHandlerLambda62(first, second);
    }

    @Override
    public Object apply(Object input) throws Exception {

        return (SkuRecord) input;
    }
}
