/*
 * RxJava Consumer that reports an emitted Throwable to a captured ListGroupsCallback's onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class TagHandlerLambda30 implements Consumer
{
    private final TagHandler.ListGroupsCallback callback;

    private TagHandlerLambda30(final TagHandler.ListGroupsCallback callback)
    {
        this.callback = callback;
    }

    public static Consumer of(final TagHandler.ListGroupsCallback callback)
    {
        return new TagHandlerLambda30(callback);
    }

    @Override
    public void accept(final Object o) throws Exception
    {
        // The value must be a Throwable; it reaches the callback without wrapping or logging.
        callback.onFailure((Throwable) o);
    }
}
