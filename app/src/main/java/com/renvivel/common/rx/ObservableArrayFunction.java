/*
 * Converts an Observable into a typed array by collecting every item.
 */
package com.renvivel.common.rx;

import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.List;

final class ObservableArrayFunction implements Function
{
    private final Class arrayClass;

    private ObservableArrayFunction(Class arrayClass)
    {
        this.arrayClass = arrayClass;
    }

    public static Function forArrayClass(Class arrayClass)
    {
        return new ObservableArrayFunction(arrayClass);
    }

    @Override
    public Object apply(Object o) throws Exception
    {
        // blockingGet holds the calling thread until the Observable completes, and rethrows its
        // error if it fails.
        Object[] value = ((List)((Observable)o).toList().blockingGet()).toArray();
        Objects.requireNonNull(value);
        // Copies into an array of arrayClass; for example, "a" and "b" with String[].class give
        // String[]{"a","b"}. An item that doesn't fit the component type throws
        // ArrayStoreException.
        Object[] array = Arrays.copyOf(value, value.length, arrayClass);
        return array;
    }
}
