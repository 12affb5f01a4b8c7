package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.downloadimage.DownloadImage;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.io.File;

/**
 * RxJava Function that pairs a File from the stream with the DownloadImage.Result captured at
 * creation.
 */
final class TagHandlerLambda18 implements Function
{
    private final DownloadImage.Result downloadImage;

    private TagHandlerLambda18(final DownloadImage.Result downloadImage)
    {
        this.downloadImage = downloadImage;
    }

    public static Function of(final DownloadImage.Result downloadImage)
    {
        return new TagHandlerLambda18(downloadImage);
    }

    /**
     * The input must be a File, otherwise ClassCastException.
     */
    @Override
    public Object apply(final Object o) throws Exception
    {
        return TagHandler.access$47500(downloadImage,
                                       (File) o);
    }
}
