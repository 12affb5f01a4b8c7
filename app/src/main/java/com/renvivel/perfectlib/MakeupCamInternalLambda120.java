/*
 * Shared stateless RxJava Consumer from create that passes each emitted ConfigureData.EventData to
 * the static MakeupCamInternal.recordEvent.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class MakeupCamInternalLambda120 implements Consumer {
    private static final MakeupCamInternalLambda120 instance = new MakeupCamInternalLambda120();

    private MakeupCamInternalLambda120() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object eventData) throws Exception {
        // Exceptions from recordEvent propagate through accept to the stream.
        MakeupCamInternal.recordEvent((MakeupCamInternal.ConfigureData.EventData) eventData);
    }
}
