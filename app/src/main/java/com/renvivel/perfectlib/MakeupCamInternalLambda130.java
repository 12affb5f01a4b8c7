/*
 * Function that passes each List it receives to MakeupCamInternal.configureGroupList, together
 * with the GroupedObservable captured at creation. MakeupCamInternalLambda23 is the Function that
 * takes a GroupedObservable itself and routes it to configureGroup.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.io.reactivex.observables.GroupedObservable;

import java.util.List;

final class MakeupCamInternalLambda130 implements Function {
    private final MakeupCamInternal internal;
    private final GroupedObservable groupedObservable;

    private MakeupCamInternalLambda130(MakeupCamInternal internal, GroupedObservable groupedObservable) {
        this.internal = internal;
        this.groupedObservable = groupedObservable;
    }

    public static Function create(MakeupCamInternal internal, GroupedObservable groupedObservable) {
        return new MakeupCamInternalLambda130(internal, groupedObservable);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The element is cast to a raw List, so its contents are not checked here; a wrong element
        // type shows up only inside configureGroupList.
        return this.internal.configureGroupList(this.groupedObservable, (List) o);
    }
}
