/*
 * Error consumer that forwards each received Throwable to the static
 * MakeupCamInternal.notifySettingsFailure, paired with the ImmutableList and ApplyCallback bound
 * at creation. It holds no MakeupCamInternal instance because the target is static.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Error handler that passes the Throwable, with the captured ImmutableList and ApplyCallback, to
 * access$52300.
 */
final class MakeupCamInternalLambda44 implements Consumer {
    private final ImmutableList immutableList;
    private final VtoApplier.ApplyCallback applyCallback;

    private MakeupCamInternalLambda44(ImmutableList immutableList, VtoApplier.ApplyCallback applyCallback) {
        this.immutableList = immutableList;
        this.applyCallback = applyCallback;
    }

    public static Consumer create(ImmutableList immutableList, VtoApplier.ApplyCallback applyCallback) {
        return new MakeupCamInternalLambda44(immutableList, applyCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast assumes upstream errors arrive as a Throwable; the list and callback pass
        // through as captured, with no null check here.
        MakeupCamInternal.notifySettingsFailure(this.immutableList, this.applyCallback, (Throwable) obj);
    }
}
