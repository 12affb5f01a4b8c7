package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class EditSettingControlLambda4 implements Function {

    static {
        new EditSettingControlLambda4();
    }

    private EditSettingControlLambda4() {}

    @Override
    public Object apply(Object input) {
        // Maps a MakeupColor to its shine intensity; any other input type throws
        // ClassCastException.
        return ((YMKPrimitiveData.MakeupColor) input).getShineIntensity();
    }
}
