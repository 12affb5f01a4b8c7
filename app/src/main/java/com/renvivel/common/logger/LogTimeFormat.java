/*
 * Per-thread US-locale SimpleDateFormat that produces the hour, minute, second and millisecond
 * column of each written record.
 */
package com.renvivel.common.logger;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class LogTimeFormat extends ThreadLocal {
    protected SimpleDateFormat newFormat() {
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
    }

    @Override
    protected Object initialValue() {
        return newFormat();
    }
}
