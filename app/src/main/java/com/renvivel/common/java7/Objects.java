/*
 * Static helpers for equality, hashing and null checks. deepEquals picks the matching Arrays
 * comparison for the array type it is given. The two requireNonNull variants delegate to
 * java.util.Objects and return their argument, so they can be used inline in assignments.
 */
package com.renvivel.common.java7;

import java.util.Arrays;

public final class Objects {
    private Objects() {
    }

    /**
     * Arrays are compared by content only when both arguments are arrays of the same kind. An
     * int[] against a long[] falls through to a.equals(b), which for arrays compares references,
     * so it returns false.
     */
    public static boolean deepEquals(Object a, Object b) {
        if (a != null && b != null) {
            if (a instanceof Object[] && b instanceof Object[]) {
                return Arrays.deepEquals((Object[]) a, (Object[]) b);
            } else if (a instanceof boolean[] && b instanceof boolean[]) {
                return Arrays.equals((boolean[]) a, (boolean[]) b);
            } else if (a instanceof byte[] && b instanceof byte[]) {
                return Arrays.equals((byte[]) a, (byte[]) b);
            } else if (a instanceof char[] && b instanceof char[]) {
                return Arrays.equals((char[]) a, (char[]) b);
            } else if (a instanceof double[] && b instanceof double[]) {
                return Arrays.equals((double[]) a, (double[]) b);
            } else if (a instanceof float[] && b instanceof float[]) {
                return Arrays.equals((float[]) a, (float[]) b);
            } else if (a instanceof int[] && b instanceof int[]) {
                return Arrays.equals((int[]) a, (int[]) b);
            } else {
                // long[] and short[] are checked last. Any pair that is not two matching arrays is
                // compared with a.equals(b).
                return a instanceof long[] && b instanceof long[] ? Arrays.equals((long[]) a, (long[]) b) : (a instanceof short[] && b instanceof short[] ? Arrays.equals((short[]) a, (short[]) b) : a.equals(b));
            }
        } else {
            // At least one side is null here, so the two are equal only when both are null.
            return a == b;
        }
    }

    public static boolean safeEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Arrays.hashCode combines the element hashes in order, so hashAll(1, 2) differs from
     * hashAll(2, 1).
     */
    public static int hashAll(Object... vs) {
        return Arrays.hashCode(vs);
    }

    public static <T> T requireNonNull(T object) {
        java.util.Objects.requireNonNull(object);
        return object;
    }

    public static <T> T requireNonNullWithMessage(T object, String message) {
        return java.util.Objects.requireNonNull(object, message);
    }
}
