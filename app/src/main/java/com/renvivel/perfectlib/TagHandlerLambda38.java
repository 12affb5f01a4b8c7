/*
 * Callable that returns TagHandler.getGenericTagGuids for a captured TagType and guid, running the
 * lookup only when call is invoked.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class TagHandlerLambda38 implements Callable
{
    private final TagType type;

    private final String guid;

    private TagHandlerLambda38(final TagType type,
                               final String guid)
    {
        this.type = type;
        this.guid = guid;
    }

    public static Callable of(final TagType type,
                              final String guid)
    {
        return new TagHandlerLambda38(type,
                                      guid);
    }

    @Override
    public Object call() throws Exception
    {
        // Construction does no work; each call performs the lookup again with the same two
        // captured values.
        return TagHandler.getGenericTagGuids(type,
                                             guid);
    }
}
