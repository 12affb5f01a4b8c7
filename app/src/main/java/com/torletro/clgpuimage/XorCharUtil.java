/*
 * Builds a new string from a char array without modifying the input, applying an XOR and then a
 * shift that keeps printable ASCII results printable.
 */
package com.torletro.clgpuimage;

public class XorCharUtil {
    // XORs each char with 0xC8, then rotates printable ASCII characters by 47
    public static String xorChars(char[] charArray) {
        char[] clone = charArray.clone();
        for (int i = 0; i < clone.length; i++) {
            clone[i] = (char) (clone[i] ^ 'È');
            if (clone[i] >= '!' && clone[i] <= '~') {
                clone[i] = (char) (clone[i] + '/');
                // Wraps back into the printable range: 126 + 47 = 173, minus 94 gives 79.
                if (clone[i] > '~') {
                    clone[i] = (char) (clone[i] - '^');
                }
            }
        }
        return new String(clone);
    }
}
