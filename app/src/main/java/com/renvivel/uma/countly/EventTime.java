package com.renvivel.uma.countly;

import java.util.TimeZone;

/**
 * When an event happened: seconds since the epoch and the local time-zone offset in minutes.
 */
class EventTime {
    private final long millis;

    EventTime(long millis) {
        this.millis = millis;
    }

    int getTimestamp() {
        return (int) (millis / 1000L);
    }

    int getOffset() {
        return TimeZone.getDefault().getOffset(millis) / 60000;
    }
}
