package com.renvivel.perfectlib.ph.unit.sku;

/**
 * Type-Safe representation of SKU set ID.
 * <p>
 * The absent SKU set id is represented by the {@link #INVALID} constant.
 */
public final class SkuSetId {

    /**
     * Special constant {@link SkuSetId} instance used to represent
     * an absent SKU set ID, identified by the
     * {@link #getValue()} method returning a value of
     * {@code -1}.
     */
    public static final SkuSetId INVALID = new SkuSetId(-1);

    /**
     * -1 is reserved for INVALID.
     */
    private final long value;

    private SkuSetId(final long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    @Override
    public boolean equals(final Object rhs) {
        if (this == rhs) return true;
        if (rhs == null) return false;
        // Exact class match, so a subclass instance is never equal.
        if (SkuSetId.class != rhs.getClass()) return false;
        SkuSetId that = (SkuSetId) rhs;
        return this.value == that.value;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones, the same way Long.hashCode does. For example,
        // 1L<<32 hashes to 1.
        return (int) (this.value ^ this.value >>> 32); // hash the numeric types
    }
}
