/*
 * Function that returns its input typed as a SkuSetEntity, with a boolean set at create.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetEntity;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda38 implements Function {
    private final boolean flag;

    private SkuHandlerLambda38(boolean flag) {
        this.flag = flag;
    }

    public static Function create(boolean flag) {
        return new SkuHandlerLambda38(flag);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The flag does not affect the result; the same entity instance is returned. A
        // non-SkuSetEntity argument throws ClassCastException.
        return (SkuSetEntity) obj;
    }
}
