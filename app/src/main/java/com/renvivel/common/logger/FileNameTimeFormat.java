/*
 * Gives each thread its own US-locale SimpleDateFormat, which turns the creation time into the
 * date-and-time part of a log file name.
 */
package com.renvivel.common.logger;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class FileNameTimeFormat extends ThreadLocal {
    protected SimpleDateFormat newFormat() {
        return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);
    }

    @Override
    protected Object initialValue() {
        return newFormat();
    }
}
