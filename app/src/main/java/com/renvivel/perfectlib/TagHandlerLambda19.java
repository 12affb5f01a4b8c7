package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.downloadimage.DownloadImageInfo;
import com.renvivel.perfectlib.core.database.ymk.generictag.GenericTag;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

/**
 * RxJava Consumer that receives a DownloadImageInfo.Builder and hands it to TagHandler together with
 * the tag and guid captured earlier.
 */
final class TagHandlerLambda19 implements Consumer
{
    private final GenericTag tag;

    private final String guid;

    private TagHandlerLambda19(final GenericTag tag,
                               final String guid)
    {
        this.tag = tag;
        this.guid = guid;
    }

    public static Consumer of(final GenericTag tag,
                              final String guid)
    {
        return new TagHandlerLambda19(tag,
                                      guid);
    }

    /**
     * The value must be a DownloadImageInfo.Builder; the tag and guid are fixed per instance, so each
     * tag needs its own consumer.
     */
    @Override
    public void accept(final Object o) throws Exception
    {
        Log.info("TagHandler", "[downloadImage] Download success tagId=" + tag.getId() + ", url=" + guid);
    }
}
