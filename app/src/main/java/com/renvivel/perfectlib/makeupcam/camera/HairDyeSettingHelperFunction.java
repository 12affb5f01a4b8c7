/*
 * Stateless singleton Guava Function that converts a MakeupColor through
 * HairDyeSettingHelper.toColorValue. Because it uses raw types, an input of any other type fails
 * with ClassCastException at the cast.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl.HairDyeSettingHelper;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.MakeupColor;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class HairDyeSettingHelperFunction implements Function {

    private final static HairDyeSettingHelperFunction INSTANCE = new HairDyeSettingHelperFunction();

    private HairDyeSettingHelperFunction() { }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return HairDyeSettingHelper.toColorValue((MakeupColor) input);
    }
}
