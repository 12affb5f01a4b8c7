/*
 * Function that maps an ApplySkuInfo to its SKU item guid; any other input type throws
 * ClassCastException.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Function;

final class EditSettingControlLambda1 implements Function {

    static {
        new EditSettingControlLambda1();
    }

    private EditSettingControlLambda1() {
    }

    @Override
    public Object apply(Object skuInfo) {
        return ((ApplyEffectUtility.ApplySkuInfo) skuInfo).getSkuItemGuid();
    }
}
