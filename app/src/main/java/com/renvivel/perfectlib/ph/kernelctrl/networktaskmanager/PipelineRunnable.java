/*
 * Saves the result of each finished download task, and is run inside the database transaction
 * opened by PipelineResultMapper. Items whose guid differs from the group's guid are always saved
 * through finishSave. The group's own item additionally writes its JSON and filter guid to LookDao
 * when the group uses a guid.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.util.Pair;

import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.core.database.ymk.look.LookDao;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader.DownloadTask2;

import java.util.List;

final class PipelineRunnable implements Runnable {

    private final DownloadPipeline pipeline;
    private final Pair pair;

    private PipelineRunnable(final DownloadPipeline pipeline, final Pair pair) {
        this.pipeline = pipeline;
        this.pair = pair;
    }

    public static Runnable create(final DownloadPipeline pipeline, final Pair pair) {
        return new PipelineRunnable(pipeline, pair);
    }

    @Override
    public void run() {
        // pair.first holds the tasks built by DownloadPipeline.createTasks, in item order. The
        // cast is unchecked because the Pair is raw.
        for (final DownloadTask2 task : (List<DownloadTask2>) this.pair.first) {
            final MakeupItem item = task.metadata;
            // The item matching the group's guid is only saved when metadata saving is enabled.
            if (item.getGuid().equals(this.pipeline.owner.guid)) {
                if (this.pipeline.owner.saveMetadata2) {
                    task.finishSave();
                    if (this.pipeline.owner.usesGuid) {
                        LookDao.saveJson(YMKDatabase.getWritableDatabase2(), item.getGuid(), item.getJson().toString());
                        LookDao.updateFilterGuid(YMKDatabase.getWritableDatabase2(), item.getGuid(), item.getFilterGuid());
                    }
                }
            } else {
                task.finishSave();
            }
        }
    }
}
