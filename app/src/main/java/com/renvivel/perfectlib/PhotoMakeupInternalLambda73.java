/*
 * Maps each GroupedObservable, as produced by an RxJava grouping step, to the result of
 * configureEffectIdGroup on the captured PhotoMakeupInternal. The captured flag goes first in that
 * call, and the same flag applies to every group.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.io.reactivex.observables.GroupedObservable;

final class PhotoMakeupInternalLambda73 implements Function {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final boolean flag;

    private PhotoMakeupInternalLambda73(PhotoMakeupInternal photoMakeupInternal, boolean flag) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.flag = flag;
    }

    public static Function of(PhotoMakeupInternal photoMakeupInternal, boolean flag) {
        return new PhotoMakeupInternalLambda73(photoMakeupInternal, flag);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The group is handed over as the GroupedObservable itself, so configureEffectIdGroup
        // decides how that group's items are consumed.
        return this.photoMakeupInternal.configureEffectIdGroup(this.flag, (GroupedObservable) obj);
    }
}
