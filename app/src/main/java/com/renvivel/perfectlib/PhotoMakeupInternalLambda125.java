/*
 * Rx Function applied to the list collected from one GroupedObservable: it passes the group's key
 * cast to BeautyMode, that list and the flag captured at creation to
 * createFaceContourConfigureData on the owning instance, and returns its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.thirdparty.io.reactivex.observables.GroupedObservable;

import java.util.List;

/**
 * Maps the list collected for one group, together with the group itself and a captured flag, into
 * a result.
 */
final class PhotoMakeupInternalLambda125 implements Function {
    private final PhotoMakeupInternal internal;
    private final GroupedObservable observable;
    private final boolean flag;

    private PhotoMakeupInternalLambda125(PhotoMakeupInternal photoMakeupInternal, GroupedObservable groupedObservable, boolean flag) {
        this.internal = photoMakeupInternal;
        this.observable = groupedObservable;
        this.flag = flag;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal, GroupedObservable groupedObservable, boolean flag) {
        return new PhotoMakeupInternalLambda125(photoMakeupInternal, groupedObservable, flag);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The key is read at apply time and cast to BeautyMode, so the stream must be grouped by
        // BeautyMode keys or this throws ClassCastException; each instance is tied to a single
        // group.
        return this.internal.createFaceContourConfigureData((BeautyMode) this.observable.getKey(), (List) obj, this.flag);
    }
}
