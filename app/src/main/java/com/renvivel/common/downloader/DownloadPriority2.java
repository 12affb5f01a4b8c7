/*
 * Two download priorities, each holding a fixed long threshold set at construction.
 */
package com.renvivel.common.downloader;

public enum DownloadPriority2 {

    FOREGROUND(10000000000000000L),
    BACKGROUND(20000000000000000L),
    ;

    final long threshold;

    DownloadPriority2(long threshold) {
        this.threshold = threshold;
    }

}
