/*
 * RxJava Consumer that hands the emitted List to a captured ListGroupsCallback's onSuccess.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class TagHandlerLambda29 implements Consumer
{
    private final TagHandler.ListGroupsCallback callback;

    private TagHandlerLambda29(final TagHandler.ListGroupsCallback callback)
    {
        this.callback = callback;
    }

    public static Consumer of(final TagHandler.ListGroupsCallback callback)
    {
        return new TagHandlerLambda29(callback);
    }

    @Override
    public void accept(final Object o) throws Exception
    {
        // The list is passed through without copying or checking; a value that is not a List fails
        // the cast before the callback runs.
        callback.onSuccess((List) o);
    }
}
