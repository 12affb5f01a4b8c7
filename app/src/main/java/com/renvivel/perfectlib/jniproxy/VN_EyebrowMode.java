package com.renvivel.perfectlib.jniproxy;

/**
 * The engine's eyebrow modes, numbered as UIEyebrowMode: VN_EYEBROW_ORIGINAL_MODE is 0 and
 * VN_EYEBROW_ART_DESIGN_MODE is 1. fromValue maps the number the engine returns back to a
 * constant.
 */
public enum VN_EyebrowMode {
    VN_EYEBROW_ORIGINAL_MODE(0),
    VN_EYEBROW_ART_DESIGN_MODE(1);

    private final int value;

    VN_EyebrowMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static VN_EyebrowMode fromValue(int value) {
        for (VN_EyebrowMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        throw new IllegalArgumentException("No enum " + VN_EyebrowMode.class + " with value " + value);
    }
}
