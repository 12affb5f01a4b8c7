/*
 * RxJava Consumer that routes an emitted Throwable to TagHandler.onSyncFailed together with the
 * captured SyncServerCallback, rather than calling the callback directly.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class TagHandlerLambda4 implements Consumer
{
    private final TagHandler.SyncServerCallback callback;

    private TagHandlerLambda4(final TagHandler.SyncServerCallback callback)
    {
        this.callback = callback;
    }

    public static Consumer of(final TagHandler.SyncServerCallback callback)
    {
        return new TagHandlerLambda4(callback);
    }

    @Override
    public void accept(final Object o) throws Exception
    {
        // The value must be a Throwable; the callback comes first in the call.
        TagHandler.onSyncFailed(callback, (Throwable) o);
    }
}
