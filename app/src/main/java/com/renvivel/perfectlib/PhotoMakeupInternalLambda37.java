/*
 * Stateless predicate over EffectId elements that holds when SkuSetUnit.isValidSkuSetId accepts
 * the element's skuSetGuid; getInstance always returns the one shared instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;
import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.ph.unit.sku.SkuSetUnit;

final class PhotoMakeupInternalLambda37 implements Predicate {
    private static final PhotoMakeupInternalLambda37 instance = new PhotoMakeupInternalLambda37();

    private PhotoMakeupInternalLambda37() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean apply(Object obj) {
        // The element goes through requireNonNull before its skuSetGuid field is read.
        return SkuSetUnit.isValidSkuSetId(Objects.requireNonNull((EffectId) obj).skuSetGuid);
    }
}
