/*
 * A stateless Guava predicate that accepts a Pair only when its first element, a VtoSetting, has a
 * skuSetGuid that SkuSetUnit.isValidSkuSetId accepts. The Pair's second element is never examined.
 */
package com.renvivel.perfectlib;

import android.util.Pair;
import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.ph.unit.sku.SkuSetUnit;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

final class PhotoMakeupInternalLambda31 implements Predicate {
    private static final PhotoMakeupInternalLambda31 instance = new PhotoMakeupInternalLambda31();

    private PhotoMakeupInternalLambda31() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override public boolean apply(java.lang.Object input) {
        return SkuSetUnit.isValidSkuSetId(((VtoSetting) Objects.requireNonNull((Pair) input).first).skuSetGuid);
    }
}
