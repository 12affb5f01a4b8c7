/*
 * Shared consumer that writes a debug line under the SkinCare tag with the received FeatureInfo
 * appended through string concatenation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkinCareLambda44 implements Consumer {
    private static final SkinCareLambda44 instance = new SkinCareLambda44();

    private SkinCareLambda44() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast only checks the type; concatenation uses the object's toString, or prints null
        // for a null value.
        Log.debug("SkinCare", "[queryFeatureInfo] succeeded. featureMode=" + (SkinCare.FeatureInfo) obj);
    }
}
