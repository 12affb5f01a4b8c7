/*
 * Error consumer that pairs each received Throwable with the List and ApplyCallback captured by
 * create. It forwards all three to the static MakeupCamInternal.notifySettingsFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Error handler that passes the Throwable, with the captured List and ApplyCallback, to
 * access$53800.
 */
final class MakeupCamInternalLambda49 implements Consumer {
    private final List list;
    private final VtoApplier.ApplyCallback applyCallback;

    private MakeupCamInternalLambda49(List list, VtoApplier.ApplyCallback applyCallback) {
        this.list = list;
        this.applyCallback = applyCallback;
    }

    public static Consumer create(List list, VtoApplier.ApplyCallback applyCallback) {
        return new MakeupCamInternalLambda49(list, applyCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The list passes through as the plain List captured at creation; an error item that is
        // not a Throwable throws ClassCastException.
        MakeupCamInternal.notifySettingsFailure(this.list, this.applyCallback, (Throwable) obj);
    }
}
