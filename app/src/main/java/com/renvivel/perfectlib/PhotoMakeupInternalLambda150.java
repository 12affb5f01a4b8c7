/*
 * Builds face contour configure data for one group of a grouped stream. The group's key is used as
 * the BeautyMode, the list emitted for that group supplies the items, and the last argument is
 * always false.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.thirdparty.io.reactivex.observables.GroupedObservable;

import java.util.List;

final class PhotoMakeupInternalLambda150 implements Function {
    private final PhotoMakeupInternal internal;
    private final GroupedObservable groupedObservable;

    private PhotoMakeupInternalLambda150(PhotoMakeupInternal photoMakeupInternal, GroupedObservable groupedObservable) {
        this.internal = photoMakeupInternal;
        this.groupedObservable = groupedObservable;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal, GroupedObservable groupedObservable) {
        return new PhotoMakeupInternalLambda150(photoMakeupInternal, groupedObservable);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The key is read from the captured group at apply time, so the key and the list belong to
        // the same group; the cast throws if the key is not a BeautyMode.
        return this.internal.createFaceContourConfigureData((BeautyMode) this.groupedObservable.getKey(), (List) obj, false);
    }
}
