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
        // Adapts a MakeupColor through EditSettingUtility.access$6100; any other input type throws
        // ClassCastException.
        return EditSettingUtility.access$6100((YMKPrimitiveData.MakeupColor) input);
    }
}
