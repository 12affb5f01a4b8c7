/*
 * RxJava Consumer that hands each emitted List to MakeupCamInternal.logEvents on the instance
 * bound by create.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class MakeupCamInternalLambda123 implements Consumer {
    private final MakeupCamInternal makeupCamInternal;

    private MakeupCamInternalLambda123(MakeupCamInternal makeupCamInternal) {
        this.makeupCamInternal = makeupCamInternal;
    }

    public static Consumer create(MakeupCamInternal makeupCamInternal) {
        return new MakeupCamInternalLambda123(makeupCamInternal);
    }

    @Override
    public void accept(Object list) throws Exception {
        // Exceptions thrown by logEvents propagate out of accept, which declares throws Exception.
        this.makeupCamInternal.logEvents((List) list);
    }
}
