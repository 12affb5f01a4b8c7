/*
 * Unchecked exception whose message names the missing library, the file names searched for and the
 * names actually found. Arrays.toString renders each array, and a null array shows as "null".
 */
package com.renvivel.thirdparty.com.getkeepsafe.relinker;

import java.util.Arrays;

public class MissingLibraryException extends RuntimeException {
    public MissingLibraryException(String library, final String[] expectedNames, final String[] actualNames) {
        super("Could not find '" + library + "'. Looked for: " + Arrays.toString(expectedNames) + ", but only found: " + Arrays.toString(actualNames) + ".");
    }
}
