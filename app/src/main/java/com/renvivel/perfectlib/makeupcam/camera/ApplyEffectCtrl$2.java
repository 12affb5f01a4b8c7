/*
 * A bundled Guava Function that maps a Look to its id string. A null Look throws
 * NullPointerException.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class ApplyEffectCtrl$2 implements Function<YMKPrimitiveData.Look, String> {
    ApplyEffectCtrl$2() {
    }

    @Override
    public String apply(YMKPrimitiveData.Look look) {
        return look.getId();
    }
}
