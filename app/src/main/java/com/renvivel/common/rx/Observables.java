/*
 * Factories that return the raw collecting functions under generic Function types.
 */
package com.renvivel.common.rx;

import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

public final class Observables
{
    private Observables()
    {
    }

    /**
     * The resulting function blocks until the Observable completes.
     */
    public static <T> Function<? super Observable<T>, T[]> toArrayFunction(Class<T[]> arrayClass)
    {
        return ObservableArrayFunction.forArrayClass(arrayClass);
    }

    public static <T> Function<? super Observable<T>, List<T>> toListFunction()
    {
        return ObservableListFunction.getInstance();
    }
}
