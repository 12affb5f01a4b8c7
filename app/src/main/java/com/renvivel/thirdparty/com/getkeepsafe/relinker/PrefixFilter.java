/*
 * Filename filter that accepts a file only when its name begins with the given prefix. The
 * comparison is case-sensitive and ignores the directory argument.
 */
package com.renvivel.thirdparty.com.getkeepsafe.relinker;

import java.io.File;
import java.io.FilenameFilter;

class PrefixFilter implements FilenameFilter {
    final String prefix;

    PrefixFilter(final ReLinkerInstance loader, final String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(final File dir, final String filename) {
        return filename.startsWith(prefix);
    }
}
