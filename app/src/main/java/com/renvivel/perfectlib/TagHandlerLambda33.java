/*
 * RxJava Predicate that keeps a GenericTag when TagHandler.tagHasGuids approves it for the
 * captured TagType and flag. The tag is the only value that varies between calls.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.generictag.GenericTag;
import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

final class TagHandlerLambda33 implements Predicate
{
    private final TagType type;

    private final boolean flag;

    private TagHandlerLambda33(final TagType type,
                               final boolean flag)
    {
        this.type = type;
        this.flag = flag;
    }

    public static Predicate of(final TagType type,
                               final boolean flag)
    {
        return new TagHandlerLambda33(type,
                                      flag);
    }

    @Override
    public boolean test(final Object o) throws Exception
    {
        // Arguments go in the order type, flag, tag; a value that is not a GenericTag fails the
        // cast.
        return TagHandler.tagHasGuids(type,
                                       flag,
                                       (GenericTag) o);
    }
}
