/*
 * Callable that defers TagHandler.getMessageDigestSource for one captured TagHandler.Type until
 * call time and returns its result unchanged as an Object.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class TagHandlerLambda10 implements Callable
{
    private final TagHandler.Type type;

    private TagHandlerLambda10(final TagHandler.Type type)
    {
        this.type = type;
    }

    public static Callable of(final TagHandler.Type type)
    {
        return new TagHandlerLambda10(type);
    }

    @java.lang.Override
    public Object call() throws java.lang.Exception
    {
        // Nothing runs at construction; the lookup happens each time call is invoked.
        return TagHandler.getMessageDigestSource(type);
    }
}
