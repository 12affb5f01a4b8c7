/*
 * Accepts files last modified more than maxAgeMillis before nowMillis, which deleteOldLogs then
 * deletes.
 */
package com.renvivel.common.logger;

import java.io.File;
import java.io.FileFilter;

class OldFileFilter implements FileFilter {
    final FileLogger logger;
    final long nowMillis;
    final long maxAgeMillis;

    OldFileFilter(final FileLogger logger, final long nowMillis, final long maxAgeMillis) {
        this.logger = logger;
        this.nowMillis = nowMillis;
        this.maxAgeMillis = maxAgeMillis;
    }

    @Override
    public boolean accept(File pathname) {
        // lastModified returns 0 for a missing file, giving an age equal to nowMillis, so such a
        // file passes. A file dated in the future gives a negative age and is kept.
        long age = this.nowMillis - pathname.lastModified();
        return age > 0L && age > this.maxAgeMillis;
    }
}
