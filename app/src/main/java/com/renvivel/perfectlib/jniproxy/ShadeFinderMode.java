package com.renvivel.perfectlib.jniproxy;

/**
 * The shade finder model the engine loads; the SDK only uses the model without calibration
 * (version 4). getValue() is the number passed to native code.
 */
public enum ShadeFinderMode {
    SHADE_FINDER_WITHOUT_CALIBRATION_V4(0);

    private final int value;

    ShadeFinderMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
