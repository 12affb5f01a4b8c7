package com.renvivel.perfectlib.ymk.utility;

import com.renvivel.common.utility.MoreCollections;
import com.renvivel.thirdparty.com.google.common.base.Strings;

import java.net.URI;
import java.util.List;

/**
 * Deal with {@code null} objects.
 */

public class Nulls {

    /**
     * Delegates to {@link Strings} for a {@code null} safe string.
     *
     * @param s The string to check
     * @return The resulting string
     */
    public static String emptyIfNull(String s) {
        return Strings.nullToEmpty(s);
    }

    /**
     * Return empty list if the list is null, otherwise return the list
     *
     * @param list The input list
     * @param <E> The element type of the list
     * @return The list itself or a empty list
     */
    public static <E> List<E> unmodifiableList(List<E> list) {
        return MoreCollections.nullToEmptyList(list);
    }

    /**
     * Only static helpers here, so there is no reason to create instances.
     */
    private Nulls() {

    }

    // Creates an empty URI when the class loads; the result is not kept.
    static {
        URI.create("");
    }
}
