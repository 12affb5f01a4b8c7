/*
 * RxJava Predicate that keeps a GenericTagGroup when TagHandler.groupHasGuids approves it for the
 * captured TagType and flag. The group is the only per-call input.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.generictag.GenericTagGroup;
import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

final class TagHandlerLambda27 implements Predicate
{
    private final TagType type;

    private final boolean flag;

    private TagHandlerLambda27(final TagType type,
                               final boolean flag)
    {
        this.type = type;
        this.flag = flag;
    }

    public static Predicate of(final TagType type,
                               final boolean flag)
    {
        return new TagHandlerLambda27(type,
                                      flag);
    }

    @Override
    public boolean test(final Object o) throws Exception
    {
        // Arguments go in the order type, flag, group. A value that is not a GenericTagGroup fails
        // the cast, and the exception surfaces from test.
        return TagHandler.groupHasGuids(type,
                                       flag,
                                       (GenericTagGroup) o);
    }
}
