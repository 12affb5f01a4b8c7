/*
 * Wraps TagHandler.isEyeBrowType for one captured TagType as a Callable, so the check can be
 * handed to code that runs it later.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Callable that defers TagHandler's lookup for a TagType until call().
 */
final class TagHandlerLambda26 implements Callable
{
    private final TagType type;

    private TagHandlerLambda26(final TagType type)
    {
        this.type = type;
    }

    public static Callable of(final TagType type)
    {
        return new TagHandlerLambda26(type);
    }

    @java.lang.Override
    public Object call() throws java.lang.Exception
    {
        // Exceptions from isEyeBrowType propagate to whoever invokes call().
        return TagHandler.isEyeBrowType(type);
    }
}
