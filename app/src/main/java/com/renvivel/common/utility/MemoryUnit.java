package com.renvivel.common.utility;

/** Units of memory size, each converting a count of itself to bytes (binary multiples). */
public enum MemoryUnit {
    BYTES(1L),
    KBS(1L << 10),
    MBS(1L << 20),
    GBS(1L << 30);

    private final long bytes;

    MemoryUnit(long bytes) {
        this.bytes = bytes;
    }

    public long toBytes(long count) {
        return count * bytes;
    }
}
