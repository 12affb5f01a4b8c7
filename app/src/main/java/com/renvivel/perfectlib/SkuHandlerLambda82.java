/*
 * Identity Function over SkuSetEntity values that returns its input cast to SkuSetEntity and
 * throws ClassCastException for other types; create stores the given flag in a final field.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetEntity;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda82 implements Function {

    private final boolean flag;

    public static Function create(boolean flag) {

        return new SkuHandlerLambda82(flag);
    }

    private SkuHandlerLambda82(boolean flag) {

        this.flag = flag;
    }

    @Override
    public Object apply(Object input) throws Exception {

        return (SkuSetEntity) input;
    }
}
