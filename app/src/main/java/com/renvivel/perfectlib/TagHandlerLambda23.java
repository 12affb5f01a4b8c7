package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.generictag.GenericTag;
import com.renvivel.thirdparty.com.google.common.base.Function;

/**
 * Stateless Guava Function, so a single shared instance serves every caller.
 */
final class TagHandlerLambda23 implements Function
{
    private static final TagHandlerLambda23 instance = new TagHandlerLambda23();

    private TagHandlerLambda23()
    {
    }

    public static Function getInstance()
    {
        return instance;
    }

    /**
     * The input must be a GenericTag, otherwise ClassCastException.
     */
    @Override
    public Object apply(final Object o)
    {
        return TagHandler.access$48800((GenericTag) o);
    }
}
