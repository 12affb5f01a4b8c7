/*
 * RxJava Function that passes each emitted List, plus a GroupedObservable and a boolean fixed when
 * create runs, to MakeupCamInternal.configureGroupList and returns its result; each instance is
 * tied to one group.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.io.reactivex.observables.GroupedObservable;

import java.util.List;

final class MakeupCamInternalLambda104 implements Function {
    private final MakeupCamInternal makeupCamInternal;
    private final GroupedObservable groupedObservable;
    private final boolean flag;

    private MakeupCamInternalLambda104(MakeupCamInternal makeupCamInternal, GroupedObservable groupedObservable, boolean flag) {
        this.makeupCamInternal = makeupCamInternal;
        this.groupedObservable = groupedObservable;
        this.flag = flag;
    }

    public static Function create(MakeupCamInternal makeupCamInternal, GroupedObservable groupedObservable, boolean flag) {
        return new MakeupCamInternalLambda104(makeupCamInternal, groupedObservable, flag);
    }

    @Override
    public Object apply(Object list) throws Exception {
        // Anything configureGroupList throws surfaces as an error on the RxJava stream, since
        // apply is declared to throw Exception.
        return this.makeupCamInternal.configureGroupList(this.groupedObservable, this.flag, (List) list);
    }
}
