package com.renvivel.common.downloader;

import com.renvivel.thirdparty.com.google.common.primitives.Longs;

import java.util.Comparator;

class SortKeyComparator implements Comparator<Runnable> {

    SortKeyComparator(PriorityTaskQueue queue) {
    }

    /**
     * Orders tasks by ascending sort key, so smaller sort keys come first.
     */
    public int compare(Runnable p1, Runnable p2) {
        // Casts both arguments, so the queue may hold only DownloadPart instances.
        return Longs.compare(((DownloadPart) p1).getSortKey(), ((DownloadPart) p2).getSortKey());
    }
}
