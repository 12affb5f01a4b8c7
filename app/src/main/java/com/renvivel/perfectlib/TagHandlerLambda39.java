/*
 * RxJava Function that returns the received list either filtered through
 * TagHandler.getNonEmptyTexts or unchanged. The choice depends on TagHandler.isFilterEnabled for
 * the captured TagType and flag.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class TagHandlerLambda39 implements Function
{
    private final TagType type;

    private final boolean flag;

    private TagHandlerLambda39(final TagType type,
                               final boolean flag)
    {
        this.type = type;
        this.flag = flag;
    }

    public static Function of(final TagType type,
                              final boolean flag)
    {
        return new TagHandlerLambda39(type,
                                      flag);
    }

    @Override
    public Object apply(final Object o) throws Exception
    {
        // isFilterEnabled is checked on every apply, not once at construction. When it returns
        // false, the same list instance is returned.
        return TagHandler.isFilterEnabled(type, flag) ? TagHandler.getNonEmptyTexts((List) o) : (List) o;
    }
}
