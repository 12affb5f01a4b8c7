package com.renvivel.perfectlib.jniproxy;

/**
 * Lip liner styles of the engine: LIPLINER_THICK is 0 and LIPLINER_BRIGHT is 1.
 */
public enum VN_Lipliner_Type {
    LIPLINER_THICK(0),
    LIPLINER_BRIGHT(1);

    private final int value;

    VN_Lipliner_Type(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
