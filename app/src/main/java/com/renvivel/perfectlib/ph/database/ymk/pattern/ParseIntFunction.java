/*
 * Parses a string into an Integer for use as a shared Function. Whitespace at both ends is trimmed
 * first, so " 42 " gives 42. Empty or non-numeric text makes Integer.parseInt throw
 * NumberFormatException. The single instance is reached through getInstance.
 */
package com.renvivel.perfectlib.ph.database.ymk.pattern;

import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class ParseIntFunction implements Function<String, Integer> {
    private ParseIntFunction() {
    }

    @Override
    public Integer apply(String s) {
        return Integer.parseInt(Objects.requireNonNull(s).trim());
    }

    private static final ParseIntFunction INSTANCE = new ParseIntFunction();

    public static Function<String, Integer> getInstance() {
        return INSTANCE;
    }
}
