package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetSupportedPattern;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class EditSettingControlLambda2 implements Function {

    static {
        new EditSettingControlLambda2();
    }

    private EditSettingControlLambda2() {
    }

    @Override
    public Object apply(Object input) {
        // Maps a SkuSetRecord to its palette colour index; any other input type
        // throws ClassCastException.
        return ((SkuSetSupportedPattern.SkuSetRecord) input).getPaletteColorIndex();
    }
}
