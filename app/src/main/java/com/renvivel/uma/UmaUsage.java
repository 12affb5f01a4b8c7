/*
 * Compares two epoch-millisecond times with Calendar in the default time zone and returns four
 * flags as digits, quarter, month, week and day, each 1 when that period differs.
 */
package com.renvivel.uma;

import java.util.Calendar;

/**
 * Builds the qmwd_active_user value: one digit each for quarter, month, week and day, 1 when the
 * user is first seen in that period.
 */
final class UmaUsage {

    static final String ACTIVE_USER_PARAM = "1111";

    private UmaUsage() {
    }

    static String activeUserParam(final long currentSeenTime, final long lastSeenTime) {
        final Calendar current = Calendar.getInstance();
        current.setTimeInMillis(currentSeenTime);
        final Calendar last = Calendar.getInstance();
        last.setTimeInMillis(lastSeenTime);

        final boolean newYear = current.get(Calendar.YEAR) != last.get(Calendar.YEAR);
        final boolean newMonth = newYear || current.get(Calendar.MONTH) != last.get(Calendar.MONTH);
        // MONTH is zero-based, so /3 yields the quarter: March (2) and April (3) give 0 and 1.
        final boolean newQuarter = newYear || current.get(Calendar.MONTH) / 3 != last.get(Calendar.MONTH) / 3;
        // The seven-day gap catches equal week numbers in different years, since newYear is not
        // used here.
        final boolean newWeek = current.get(Calendar.WEEK_OF_YEAR) != last.get(Calendar.WEEK_OF_YEAR)
                || currentSeenTime - lastSeenTime >= 7L * 24 * 60 * 60 * 1000;
        final boolean newDay = newYear || current.get(Calendar.DAY_OF_YEAR) != last.get(Calendar.DAY_OF_YEAR);

        return (newQuarter ? "1" : "0") + (newMonth ? "1" : "0") + (newWeek ? "1" : "0") + (newDay ? "1" : "0");
    }
}
