package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetDao;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class EditSettingControlLambda2 implements Function {

    static {
        new EditSettingControlLambda2();
    }

    private EditSettingControlLambda2() {
    }

    @Override
    public Object apply(Object input) {
        // Adapts a SkuSetRecord through EditSettingUtility.access$7000; any other input type
        // throws ClassCastException.
        return EditSettingUtility.access$7000((SkuSetDao.SkuSetRecord) input);
    }
}
