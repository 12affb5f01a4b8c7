package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.downloadimage.DownloadImage;
import com.renvivel.perfectlib.core.database.ymk.generictag.GenericTag;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * RxJava Consumer that receives a DownloadImage.Result and hands it to TagHandler together with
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
     * The value must be a DownloadImage.Result; the tag and guid are fixed per instance, so each
     * tag needs its own consumer.
     */
    @Override
    public void accept(final Object o) throws Exception
    {
        TagHandler.access$34400(tag,
                                guid,
                                (DownloadImage.Result) o);
    }
}
