/*
 * Null-or-empty test for character sequences. SystemLibraryOperations uses it to check the
 * secondary CPU ABI.
 */
package com.renvivel.thirdparty.com.getkeepsafe.relinker;

final class StringUtil {
    public static boolean isEmpty(final CharSequence s) {
        return s == null || s.length() == 0;
    }
}
