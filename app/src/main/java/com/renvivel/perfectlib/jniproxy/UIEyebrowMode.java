/*
 * Numbers the eyebrow modes: ORIGINAL is 0 and sets the counter to 1, which ART_DESIGN then takes.
 */
package com.renvivel.perfectlib.jniproxy;

public enum UIEyebrowMode {
    EYEBROW_ORIGINAL_MODE(0),
    EYEBROW_ART_DESIGN_MODE;

    private final int value;

    public final int getValue() {
        return this.value;
    }

    UIEyebrowMode() {
        this.value = EyebrowModeOrdinalCounter.nextOrdinal++;
    }

    UIEyebrowMode(int value) {
        this.value = value;
        EyebrowModeOrdinalCounter.nextOrdinal = (value + 1);
    }

    /**
     * The counter is nested because enum constructors cannot read the enum's own static fields.
     */
    private static class EyebrowModeOrdinalCounter {
        private static int nextOrdinal = 0;
    }
}
