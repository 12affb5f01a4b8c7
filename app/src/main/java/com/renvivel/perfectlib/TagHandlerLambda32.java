/*
 * Callable that runs TagHandler.getGenericTagGuids for a captured TagType and guid and returns the
 * result, moving the lookup from construction to call time.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class TagHandlerLambda32 implements Callable
{
    private final TagType type;

    private final String guid;

    private TagHandlerLambda32(final TagType type,
                               final String guid)
    {
        this.type = type;
        this.guid = guid;
    }

    public static Callable of(final TagType type,
                              final String guid)
    {
        return new TagHandlerLambda32(type,
                                      guid);
    }

    @Override
    public Object call() throws Exception
    {
        // Each call repeats the lookup; no result is kept in this object.
        return TagHandler.getGenericTagGuids(type,
                                       guid);
    }
}
