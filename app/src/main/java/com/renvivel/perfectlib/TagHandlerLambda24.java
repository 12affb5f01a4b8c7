/*
 * Guava Predicate that accepts an id only when the captured set does not contain it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

import java.util.Set;

final class TagHandlerLambda24 implements Predicate
{
    private final Set ids;

    private TagHandlerLambda24(final Set ids)
    {
        this.ids = ids;
    }

    public static Predicate of(final Set ids)
    {
        return new TagHandlerLambda24(ids);
    }

    @Override
    public boolean apply(final Object o)
    {
        // The input must be a Long, or the cast fails.
        return !ids.contains((Long) o);
    }
}
