/*
 * Numbers blush types 0, 1 and 2: MATTE sets the counter to 1, then SATIN and SHIMMER each take
 * the counter and increment it.
 */
package com.renvivel.perfectlib.jniproxy;

public enum VN_BlushType {
    VN_BLUSH_MATTE(0),
    VN_BLUSH_SATIN,
    VN_BLUSH_SHIMMER;

    private final int value;

    public final int getValue() {
        return this.value;
    }

    VN_BlushType() {
        this.value = BlushTypeOrdinalCounter.nextOrdinal++;
    }

    VN_BlushType(int value) {
        this.value = value;
        BlushTypeOrdinalCounter.nextOrdinal = (value + 1);
    }

    /**
     * Nested because enum constructors cannot read the enum's own static fields.
     */
    private static class BlushTypeOrdinalCounter {
        private static int nextOrdinal = 0;
    }
}
