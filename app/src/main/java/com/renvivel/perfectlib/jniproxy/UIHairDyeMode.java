/*
 * Numbers the modes: GENERIC is 0 and the explicit constructor sets the counter to value + 1, so
 * SALON, built without an argument, takes 1.
 */
package com.renvivel.perfectlib.jniproxy;

public enum UIHairDyeMode {
    HAIR_DYE_GENERIC_MODE(0),
    HAIR_DYE_SALON_MODE;

    private final int value;

    public final int getValue() {
        return this.value;
    }

    UIHairDyeMode() {
        this.value = HairDyeModeOrdinalCounter.nextOrdinal++;
    }

    UIHairDyeMode(int value) {
        this.value = value;
        HairDyeModeOrdinalCounter.nextOrdinal = (value + 1);
    }

    private static class HairDyeModeOrdinalCounter {
        private static int nextOrdinal = 0;
    }
}
