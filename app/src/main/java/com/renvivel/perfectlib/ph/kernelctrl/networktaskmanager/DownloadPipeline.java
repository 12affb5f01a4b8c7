/*
 * Turns a list of makeup items into one Single that succeeds once every item's download task has
 * succeeded. startDownload validates each item and asks the owning TaskGroup to prepare. It then
 * builds and starts one DownloadTask2 per item and registers those tasks with the group's
 * cancelable. Finally it zips the tasks' Singles, and PipelineResultMapper turns the zipped
 * results into one report. Every download setting is read from the TaskGroup's fields, so the
 * pipeline shares that state with the group rather than holding its own.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.util.Pair;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.DownloadKey;
import com.renvivel.common.network.DownloadReport;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.ApplyEffectUtility;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader.DownloadMakeupBuilder;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader.DownloadTask2;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader.TaskGroup;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.download.DownloadStateMonitors;
import com.renvivel.thirdparty.com.google.common.collect.Lists;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

class DownloadPipeline implements Function<List<MakeupItem>, Single<DownloadReport.CompleteReport>> {

    final TaskGroup owner;
    final NetworkTaskManager manager;

    DownloadPipeline(final TaskGroup owner, final NetworkTaskManager manager) {
        this.owner = owner;
        this.manager = manager;
    }

    /**
     * Tasks are built in input order, so index i of both returned lists belongs to items.get(i).
     * Each task takes its priority, zip, folder, cache and image options from the owner.
     */
    private Pair<List<DownloadTask2>, List<Single<DownloadReport.CompleteReport>>> createTasks(final List<MakeupItem> items) {
        final List<DownloadTask2> downloadTaskList = new ArrayList<>();
        final List<Single<DownloadReport.CompleteReport>> singleList = new ArrayList<>();
        for (final MakeupItem item : items) {
            // Loading from cache is requested only when the group uses a guid and this item's guid
            // equals the group's guid, using a null-safe comparison.
            final DownloadTask2 task = new DownloadTask2(DownloadMakeupBuilder.of(item).setPriority(this.owner.priority).setSplitZip(this.owner.includeSkus).setKey(DownloadKey.Guid.of(item.getGuid2())).setMonitor(DownloadStateMonitors.noOpMonitor).setSaveMetadata(false).setMoveToFolder(this.owner.moveToFolder2).setKeepZip(this.owner.keepZip2).setCacheStrategy(this.owner.cacheStrategy).setImageSource(this.owner.imageSource).setFromCache(this.owner.usesGuid && Objects.safeEquals(this.owner.guid, item.getGuid2())));
            // The task must be started on the manager before observe, which builds the stream that
            // runs through it.
            task.start(this.manager);
            downloadTaskList.add(task);
            final Single<DownloadReport.CompleteReport> single = task.observe(this.owner.progressListener, Schedulers.io());
            singleList.add(single);
        }
        return Pair.create(downloadTaskList, singleList);
    }

    @Override
    public Single<DownloadReport.CompleteReport> apply(final List<MakeupItem> t) throws Exception {
        return startDownload(t);
    }

    /**
     * Every item is validated before prepare or any task start, so an exception from validateLook
     * propagates before anything is downloaded.
     */
    public Single<DownloadReport.CompleteReport> startDownload(final List<MakeupItem> items) {
        for (final MakeupItem item : items) {
            ApplyEffectUtility.validateLook(item);
        }

        this.owner.prepare();

        final Pair<List<DownloadTask2>, List<Single<DownloadReport.CompleteReport>>> pair = createTasks(items);
        this.owner.cancelable.addDownloadHandles(pair.first);
        // The zip emits only after all task Singles succeed, and an error from any one of them
        // fails the combined Single.
        return Single.zip(pair.second, PipelineResultMapper.create(this, pair));
    }
}
