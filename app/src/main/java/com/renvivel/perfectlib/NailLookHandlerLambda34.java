/*
 * An RxJava Function that holds one list. Applied to a second list, it calls
 * NailLookHandler.saveModifiedDates with the held list first and the incoming list second, and
 * returns that call's result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class NailLookHandlerLambda34 implements Function {
    private final List list;

    private NailLookHandlerLambda34(List list) {
        this.list = list;
    }

    public static Function create(List list) {
        return new NailLookHandlerLambda34(list);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return NailLookHandler.saveModifiedDates(this.list, (List) obj);
    }
}
