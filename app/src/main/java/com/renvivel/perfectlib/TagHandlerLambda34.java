/*
 * RxJava Function that converts a GenericTag into a Tag, copying its id, name and image URL and
 * stamping every result with the ImageSource captured at construction.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.generictag.GenericTag;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class TagHandlerLambda34 implements Function
{
    private final Configuration.ImageSource source;

    private TagHandlerLambda34(final Configuration.ImageSource source)
    {
        this.source = source;
    }

    public static Function of(final Configuration.ImageSource source)
    {
        return new TagHandlerLambda34(source);
    }

    @Override
    public Object apply(final Object o) throws Exception
    {
        // The id is written as a decimal string, so id 7 gives tag id "7", and getImgUrl becomes
        // the thumbnail.
        return Tag.builder().setTagId(Long.toString(((GenericTag) o).getId())).setName(((GenericTag) o).getName()).setThumbnail(((GenericTag) o).getImgUrl()).setImageSource(source).build();
    }
}
