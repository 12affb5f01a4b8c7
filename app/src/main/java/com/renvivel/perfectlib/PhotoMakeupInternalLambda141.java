/*
 * Collects all items of each grouped stream into a list. When the list is ready, it is logged
 * through PhotoMakeupInternalLambda142 and then passed on.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.io.reactivex.observables.GroupedObservable;

final class PhotoMakeupInternalLambda141 implements Function {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda141(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda141(photoMakeupInternal);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // toList emits only after the group completes, so logging happens once per group, not once
        // per item.
        return ((GroupedObservable) obj).toList().doOnSuccess(PhotoMakeupInternalLambda142.create(this.internal));
    }
}
