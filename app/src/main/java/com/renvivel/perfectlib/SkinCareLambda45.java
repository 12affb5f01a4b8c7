/*
 * Shared error consumer that logs a fixed failure message under the SkinCare tag together with the
 * received Throwable.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkinCareLambda45 implements Consumer {
    private static final SkinCareLambda45 instance = new SkinCareLambda45();

    private SkinCareLambda45() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Unlike the message-only log calls, this one passes the error object itself to
        // Log.failure along with the text.
        Log.failure("SkinCare", "[queryFeatureInfo] Update skin care features failed.", (Throwable) obj);
    }
}
