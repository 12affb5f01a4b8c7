package com.renvivel.common.java7;

import java.nio.charset.Charset;

/** The standard charsets (java.nio.charset.StandardCharsets before API 19). */
public final class Charsets {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    private Charsets() {
    }
}
