/*
 * FilenameFilter made through create; it accepts a name only when it ends with the given suffix,
 * case-sensitively, and ignores the directory argument.
 */
package com.renvivel.perfectlib.ph.template.idc;

import java.io.File;
import java.io.FilenameFilter;

final class SuffixFilter implements FilenameFilter {
    private final String suffix;

    private SuffixFilter(String suffix) {
        this.suffix = suffix;
    }

    public static FilenameFilter create(String suffix) {
        return new SuffixFilter(suffix);
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(suffix);
    }
}
