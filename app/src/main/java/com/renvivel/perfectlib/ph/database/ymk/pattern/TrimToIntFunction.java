/*
 * Converts a string to an Integer as a reusable Function. It trims surrounding whitespace and then
 * calls Integer.parseInt, so "\t7\n" yields 7, while blank or non-numeric text throws
 * NumberFormatException. getInstance returns the one shared instance.
 */
package com.renvivel.perfectlib.ph.database.ymk.pattern;

import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class TrimToIntFunction implements Function<String, Integer> {
    private TrimToIntFunction() {
    }

    @Override
    public Integer apply(String s) {
        return Integer.parseInt(Objects.requireNonNull(s).trim());
    }

    private static final TrimToIntFunction INSTANCE = new TrimToIntFunction();

    public static Function<String, Integer> getInstance() {
        return INSTANCE;
    }
}
