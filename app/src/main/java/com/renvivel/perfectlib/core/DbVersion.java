/*
 * Exposes a fixed database version number as a string constant.
 */
package com.renvivel.perfectlib.core;

public final class DbVersion {
    public static final String VERSION = String.valueOf(1);
}
