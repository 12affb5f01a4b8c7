/*
 * One shared, stateless Function that maps a list to the result of
 * SkuSetDataCenter.queryCachedSkuSets for it.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.template.PanelDataCenter.SkuSetDataCenter;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class SkuHandlerLambda37 implements Function {
    private static final SkuHandlerLambda37 INSTANCE = new SkuHandlerLambda37();

    private SkuHandlerLambda37() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // The whole list goes in one query call, and what that call returns becomes the stream's
        // next value.
        return SkuSetDataCenter.queryCachedSkuSets((List) obj);
    }
}
