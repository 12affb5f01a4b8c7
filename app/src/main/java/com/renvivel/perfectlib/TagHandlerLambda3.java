/*
 * RxJava Action that calls onSuccess on the captured SyncServerCallback when run, so a completing
 * stream can report success with no value attached.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class TagHandlerLambda3 implements Action
{
    private final TagHandler.SyncServerCallback callback;

    private TagHandlerLambda3(final TagHandler.SyncServerCallback callback)
    {
        this.callback = callback;
    }

    public static Action of(final TagHandler.SyncServerCallback callback)
    {
        return new TagHandlerLambda3(callback);
    }

    @Override
    public void run() throws Exception
    {
        // Takes no arguments, since a completion carries no value to forward.
        callback.onSuccess();
    }
}
