/*
 * RxJava Consumer that logs at debug level under "TagHandler" that syncServerByType failed for the
 * captured type, attaching the received value as the Throwable.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class TagHandlerLambda14 implements Consumer
{
    private final TagHandler.Type type;

    private TagHandlerLambda14(final TagHandler.Type type)
    {
        this.type = type;
    }

    public static Consumer of(final TagHandler.Type type)
    {
        return new TagHandlerLambda14(type);
    }

    @Override
    public void accept(final Object o) throws Exception
    {
        // The value must be a Throwable; anything else fails the cast.
        Log.d("TagHandler", "[syncServerByType] failed. type=" + type, (Throwable) o);
    }
}
