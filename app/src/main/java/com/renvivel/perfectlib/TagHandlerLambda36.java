/*
 * RxJava Consumer that reports an emitted Throwable to a captured ListTagsCallback's onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class TagHandlerLambda36 implements Consumer
{
    private final TagHandler.ListTagsCallback callback;

    private TagHandlerLambda36(final TagHandler.ListTagsCallback callback)
    {
        this.callback = callback;
    }

    public static Consumer of(final TagHandler.ListTagsCallback callback)
    {
        return new TagHandlerLambda36(callback);
    }

    @Override
    public void accept(final Object o) throws Exception
    {
        // The value must be a Throwable; it reaches the callback without any wrapping.
        callback.onFailure((Throwable) o);
    }
}
