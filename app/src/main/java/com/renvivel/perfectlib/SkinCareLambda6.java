/*
 * Success observer that ignores the emitted value and only writes a fixed debug line under the
 * SkinCare tag, using one shared instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkinCareLambda6 implements Consumer {
    private static final SkinCareLambda6 instance = new SkinCareLambda6();

    private SkinCareLambda6() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object object) throws Exception {
        Log.debug("SkinCare", "[createInstance] succeeded");
    }
}
