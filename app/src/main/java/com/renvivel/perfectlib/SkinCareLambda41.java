/*
 * Shared consumer that ignores the received value and writes a fixed debug line under the SkinCare
 * tag.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkinCareLambda41 implements Consumer {
    private static final SkinCareLambda41 instance = new SkinCareLambda41();

    private SkinCareLambda41() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The received value is not included in the message.
        Log.debug("SkinCare", "[queryFeatureInfo] New skin care features updated.");
    }
}
