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
        // Adapts a MakeupColor through EditSettingUtility.access$7600; any other input type throws
        // ClassCastException.
        return EditSettingUtility.access$7600((YMKPrimitiveData.MakeupColor) input);
    }
}
