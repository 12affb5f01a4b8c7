/*
 * A listener for index switches on the four-way split screen. It returns
 * PhotoMakeupInternal.applyInfoAtIndex for the selected index, handing that Single straight back
 * to the caller.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.Single;

final class PhotoMakeupInternalLambda2 implements PhotoMakeup.On4SplitScreenIndexSwitchListener {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda2(PhotoMakeupInternal internal) {
        this.internal = internal;
    }

    public static PhotoMakeup.On4SplitScreenIndexSwitchListener create(PhotoMakeupInternal internal) {
        return new PhotoMakeupInternalLambda2(internal);
    }

    @Override public Single onIndexSwitched(int selectedIndex) {
        return internal.applyInfoAtIndex(selectedIndex);
    }
}
