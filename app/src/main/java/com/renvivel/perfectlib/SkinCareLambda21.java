/*
 * Shared error consumer that ignores the object it receives and writes one fixed error line under
 * the SkinCare tag.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkinCareLambda21 implements Consumer {
    private static final SkinCareLambda21 instance = new SkinCareLambda21();

    private SkinCareLambda21() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The received Throwable is not included, so only the fixed message is recorded.
        Log.error("SkinCare", "release originalPicture failed");
    }
}
