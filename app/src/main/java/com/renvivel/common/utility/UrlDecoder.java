/*
 * Decodes form-encoded text as UTF-8.
 */
package com.renvivel.common.utility;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/** Decodes application/x-www-form-urlencoded text as UTF-8. */
final class UrlDecoder {
    private UrlDecoder() {
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java platforms are required to support UTF-8, so this should never be reached.
            throw new AssertionError(e);
        }
    }
}
