/*
 * RxJava Consumer that delivers the emitted List to a captured ListTagsCallback's onSuccess.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class TagHandlerLambda35 implements Consumer
{
    private final TagHandler.ListTagsCallback callback;

    private TagHandlerLambda35(final TagHandler.ListTagsCallback callback)
    {
        this.callback = callback;
    }

    public static Consumer of(final TagHandler.ListTagsCallback callback)
    {
        return new TagHandlerLambda35(callback);
    }

    @Override
    public void accept(final Object o) throws Exception
    {
        // The list is handed over as received; a value that is not a List fails the cast before
        // onSuccess runs.
        callback.onSuccess((List) o);
    }
}
