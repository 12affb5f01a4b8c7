/*
 * FilenameFilter made through create; it accepts a name only when it starts with the given prefix,
 * case-sensitively, and ignores the directory argument.
 */
package com.renvivel.perfectlib.ph.template.idc;

import java.io.File;
import java.io.FilenameFilter;

final class PrefixFilter implements FilenameFilter {
    private final String prefix;

    private PrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    public static FilenameFilter create(String prefix) {
        return new PrefixFilter(prefix);
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.startsWith(prefix);
    }
}
