package com.renvivel.perfectlib.ymk.model;

import android.text.TextUtils;

/**
 * Thumbnail paths of patterns and looks as the templates store them; "-_-" is the templates'
 * mark for "no thumbnail".
 */
final class ThumbnailPathHelper {

    private static final String NO_THUMBNAIL = "-_-";

    private ThumbnailPathHelper() {
    }

    static String getPatternThumbnailPath(String thumbnail, BeautyMode beautyMode) {
        return toPath(thumbnail);
    }

    static String getLookThumbnailPath(String thumbnail) {
        return toPath(thumbnail);
    }

    private static String toPath(String thumbnail) {
        return TextUtils.isEmpty(thumbnail) || NO_THUMBNAIL.equals(thumbnail) ? "" : thumbnail;
    }
}
