/*
 * Numbers the modes: NORMAL is 0, and EXTREME takes the next counter value, 1; the value is stored
 * with no accessor.
 */
package com.renvivel.perfectlib.jniproxy;

public enum UIFoundationIntensityMode {
    NORMAL(0),
    EXTREME;

    private final int value;

    UIFoundationIntensityMode() {
        this.value = FoundationIntensityOrdinalCounter.nextOrdinal++;
    }

    UIFoundationIntensityMode(int value) {
        this.value = value;
        FoundationIntensityOrdinalCounter.nextOrdinal = (value + 1);
    }

    /**
     * Nested so that the enum constructors may read and write it.
     */
    private static class FoundationIntensityOrdinalCounter {
        private static int nextOrdinal = 0;
    }
}
