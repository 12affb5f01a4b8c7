/*
 * Function that holds a list captured at creation and returns LookHandler.saveModifiedDates for
 * that list and the list it receives.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class LookHandlerLambda74 implements Function {
    private final List list;

    private LookHandlerLambda74(List list) {
        this.list = list;
    }

    public static Function create(List list) {
        return new LookHandlerLambda74(list);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The captured list is passed first and the incoming list second.
        return LookHandler.saveModifiedDates(this.list, (List)obj);
    }
}
