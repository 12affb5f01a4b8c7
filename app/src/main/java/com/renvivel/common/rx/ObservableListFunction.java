/*
 * Turns an Observable, passed as a plain Object, into a List of all its items, blocking the
 * calling thread until the source completes.
 */
package com.renvivel.common.rx;

import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

/**
 * Stateless, so one shared instance serves every caller.
 */
final class ObservableListFunction implements Function
{
    private static final ObservableListFunction instance = new ObservableListFunction();

    private ObservableListFunction()
    {
    }

    public static Function getInstance()
    {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception
    {
        // An error from the source is rethrown from blockingGet, so apply fails and returns no
        // partial list.
        List listNonNull = (List)((Observable)o).toList().blockingGet();
        return listNonNull;
    }
}
