/*
 * Copies a file's absolute path and length into a captured DownloadImageInfo.Builder and returns
 * the result of the fileSize call, so downstream stages receive the builder rather than the File.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.downloadimage.DownloadImageInfo;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.io.File;

/**
 * RxJava Function that pairs a File from the stream with the DownloadImageInfo.Builder captured at
 * creation.
 */
final class TagHandlerLambda18 implements Function
{
    private final DownloadImageInfo.Builder downloadImage;

    private TagHandlerLambda18(final DownloadImageInfo.Builder downloadImage)
    {
        this.downloadImage = downloadImage;
    }

    public static Function of(final DownloadImageInfo.Builder downloadImage)
    {
        return new TagHandlerLambda18(downloadImage);
    }

    @Override
    public Object apply(final Object o) throws Exception
    {
        // The received value must be a File. File.length returns 0 when the file does not exist,
        // so a missing file reaches the builder with size 0.
        return downloadImage.filePath(((File) o).getAbsolutePath()).fileSize(((File) o).length());
    }
}
