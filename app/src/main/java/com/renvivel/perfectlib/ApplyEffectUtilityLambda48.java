/*
 * Holds a collection until call(), then returns
 * PanelDataCenter.SkuSetDataCenter.queryCachedSkuSets over it.
 */
package com.renvivel.perfectlib;

import java.util.List;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import java.util.Collection;
import java.util.concurrent.Callable;

final class ApplyEffectUtilityLambda48 implements Callable {
    private final Collection collection;

    private ApplyEffectUtilityLambda48(Collection collection) {
        this.collection = collection;
    }

    public static Callable lambdaFactory$(Collection collection) {
        return new ApplyEffectUtilityLambda48(collection);
    }

    @Override
    public Object call() throws Exception {
        // The Collection is cast unchecked to List<String>. A non-List collection throws
        // ClassCastException here, but wrong element types are not caught by this cast.
        return PanelDataCenter.SkuSetDataCenter.queryCachedSkuSets((List<String>) this.collection);
    }
}
