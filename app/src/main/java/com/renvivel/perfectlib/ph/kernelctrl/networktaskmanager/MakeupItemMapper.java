/*
 * Guava function that turns each referenced item into a ReferenceElement. The reference's own guid
 * is the first argument, and the guid of the captured task's metadata is the second.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class MakeupItemMapper implements Function<MakeupItem.ReferenceItem, Object>{
    private final MakeupDownloader.DownloadTask2 task;

    private MakeupItemMapper(MakeupDownloader.DownloadTask2 task) {
        this.task = task;
    }

    public static Function<MakeupItem.ReferenceItem, Object> create(MakeupDownloader.DownloadTask2 task) {
        return new MakeupItemMapper(task);
    }

    @Override
    public Object apply(final MakeupItem.ReferenceItem value) {
        // task.metadata is read on each call, so every element built by this mapper carries the
        // task's current metadata guid.
        return new com.renvivel.perfectlib.ph.template.ReferenceElement(value.getGuid(), task.metadata.getGuid());
    }
}
