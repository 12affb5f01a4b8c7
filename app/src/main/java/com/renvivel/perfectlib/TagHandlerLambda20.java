/*
 * RxJava Consumer that logs an error under "TagHandler" when an image download fails, naming the
 * captured tag's id and the guid, which the message labels url.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.generictag.GenericTag;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class TagHandlerLambda20 implements Consumer
{
    private final GenericTag tag;

    private final String guid;

    private TagHandlerLambda20(final GenericTag tag,
                               final String guid)
    {
        this.tag = tag;
        this.guid = guid;
    }

    public static Consumer of(final GenericTag tag,
                              final String guid)
    {
        return new TagHandlerLambda20(tag,
                                      guid);
    }

    @Override
    public void accept(final Object o) throws Exception
    {
        // The received value is cast to Throwable and attached to the log entry. tag.getId() is
        // read at log time, not at construction.
        Log.error("TagHandler", "[downloadImage] Download failed tagId=" + tag.getId() + ", url=" + guid, (Throwable) o);
    }
}
