package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class EditSettingControlLambda3 implements Function {

    static {
        new EditSettingControlLambda3();
    }

    private EditSettingControlLambda3() {}

    @Override
    public Object apply(Object input) {
        // Maps a MakeupColor to its intensity; any other input type throws
        // ClassCastException.
        return ((YMKPrimitiveData.MakeupColor) input).getIntensity();
    }
}
