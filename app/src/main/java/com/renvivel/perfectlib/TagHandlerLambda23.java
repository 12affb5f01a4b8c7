/*
 * Stateless Guava Function, shared as a single instance, that maps a GenericTag to its id.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.generictag.GenericTag;
import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.common.java7.Objects;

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

    @Override
    public Object apply(final Object o)
    {
        // The tag goes through Objects.requireNonNull before getId; an input that is not a
        // GenericTag fails the cast.
        return Objects.requireNonNull((GenericTag) o).getId();
    }
}
