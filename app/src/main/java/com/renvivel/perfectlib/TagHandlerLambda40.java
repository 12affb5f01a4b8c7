/*
 * RxJava Consumer that passes the emitted List to a captured ListGuidsCallback's onSuccess.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class TagHandlerLambda40 implements Consumer
{
    private final TagHandler.ListGuidsCallback callback;

    private TagHandlerLambda40(final TagHandler.ListGuidsCallback callback)
    {
        this.callback = callback;
    }

    public static Consumer of(final TagHandler.ListGuidsCallback callback)
    {
        return new TagHandlerLambda40(callback);
    }

    @Override
    public void accept(final Object o) throws Exception
    {
        // The list reaches the callback without copying; a value that is not a List fails the cast
        // first.
        callback.onSuccess((List) o);
    }
}
