/*
 * Stateless RxJava Function, shared as one instance, that converts a GenericTagGroup into a
 * TagGroup carrying its id, name and free-tag flag.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.generictag.GenericTagGroup;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class TagHandlerLambda28 implements Function
{
    private static final TagHandlerLambda28 instance = new TagHandlerLambda28();

    private TagHandlerLambda28()
    {
    }

    public static Function getInstance()
    {
        return instance;
    }

    @Override
    public Object apply(final Object o) throws Exception
    {
        // The numeric id becomes a decimal string, so id 42 yields tag group id "42".
        return TagGroup.builder().setTagGroupId(Long.toString(((GenericTagGroup) o).getId())).setName(((GenericTagGroup) o).getName()).setFreeTag(((GenericTagGroup) o).isFreeTag()).build();
    }
}
