/*
 * Builds, starts and tracks download handles for makeup looks. A builder collects options,
 * createHandle picks either a single-look handle or a grouped handle, and build() starts it at
 * once. The single-look handle chains futures that get the look package (downloaded, read from a
 * given zip, or rebuilt from zip info), parse its template on a one-thread executor, and fetch
 * SKUs, id-system items and thumbnails. A final step then marks the handle finalizing and writes
 * the results to the database. cancel() and markFinalizing() share one lock, so cancellation is
 * refused once saving has begun. The grouped handle instead queries metadata for the look and its
 * reference items in batches of 30 and hands them to a separate pipeline.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.guava.FluentFuture;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.io.IO;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.BaseDownloadHandle;
import com.renvivel.common.network.DownloadHandle;
import com.renvivel.common.network.DownloadKey;
import com.renvivel.common.network.DownloadReport;
import com.renvivel.common.network.DownloadStateMonitor;
import com.renvivel.common.network.DownloadTask;
import com.renvivel.common.network.DownloadTaskHelper;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.NetworkTaskManager.TaskPriority;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.ApplyEffectUtility;
import com.renvivel.perfectlib.Configuration;
import com.renvivel.perfectlib.DownloadCacheStrategy;
import com.renvivel.perfectlib.exceptions.FunStickerNotFoundException;
import com.renvivel.perfectlib.exceptions.IdSystemDataNotFoundException;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.core.database.ymk.downloadimage.DownloadImageDao;
import com.renvivel.perfectlib.core.database.ymk.downloadimage.DownloadImageInfo;
import com.renvivel.perfectlib.core.database.ymk.idsystem.IdSystemInfoDao;
import com.renvivel.perfectlib.core.database.ymk.idusage.IdUsageDao;
import com.renvivel.perfectlib.ph.database.ymk.look.LookInfo;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.perfectlib.ph.database.ymk.makeupitem.ReferenceElementInfoDao;
import com.renvivel.perfectlib.core.database.ymk.template.TemplateDao;
import com.renvivel.perfectlib.core.database.ymk.template.TemplateRecord;
import com.renvivel.perfectlib.ph.database.ymk.types.TemplateCategory;
import com.renvivel.perfectlib.core.database.ymk.unzipped.UnzippedEntryImpl;
import com.renvivel.perfectlib.ph.template.EffectTemplate;
import com.renvivel.perfectlib.ph.template.IdSystemInfo;
import com.renvivel.perfectlib.ph.template.PatternTemplate;
import com.renvivel.perfectlib.ph.template.ReferenceElement;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ph.template.TemplateHelper.IdRecord;
import com.renvivel.perfectlib.ph.template.TemplateHelper.ParseContext;
import com.renvivel.perfectlib.ph.unit.sku.SkuSetting;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkRequestFactories;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.download.DownloadStateMonitors;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.DownloadPriority;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.NetworkTaskManagerHolder;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.utility.FileDownloader;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.collect.Collections2;
import com.renvivel.thirdparty.com.google.common.collect.Lists;
import com.renvivel.thirdparty.com.google.common.util.concurrent.Futures;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.thirdparty.io.reactivex.internal.functions.Functions;
import com.renvivel.thirdparty.io.reactivex.internal.observers.ConsumerSingleObserver;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.DataFormatException;

public final class MakeupDownloader {

  /**
   * Picks the handle class from the builder. A given look zip or split-zip mode always yields the
   * single-look handle, whatever the metadata holds. Otherwise a grouped handle is used when the
   * item references other items, has a fun-sticker filter GUID, or is marked as from cache.
   * Example: a builder with two reference items and no lookZipFile gets a TaskGroup, and the same
   * builder with setSplitZip(true) gets a DownloadTask2.
   */
  private static DownloadTask2 createHandle(DownloadMakeupBuilder builder) {
    if (builder.lookZipFile != null || builder.splitZip) {
      return new DownloadTask2(builder);
    }
    if (builder.metadata != null &&
        (!MoreCollections.isCollectionNullOrEmpty(builder.metadata.getReferenceItems())
            || !TextUtils.isEmpty(builder.metadata.getFilterGuid())
            || builder.isFromCache())) {
      return new TaskGroup(builder);
    }
    return new DownloadTask2(builder);
  }

  /**
   * Fluent options for one makeup download. build() both creates and starts the handle, so every
   * setter must be called before it. The defaults are normal priority, cache-first, a no-op
   * monitor and cancelable, metadata saved, zip kept and results moved into the target folder.
   */
  public static final class DownloadMakeupBuilder {

    /**
     * Entry point for a normal download, with the folder derived from the item's metadata. The
     * (int) cast keeps only the low 32 bits of the long file size, so a size above
     * Integer.MAX_VALUE wraps around.
     */
    public static DownloadMakeupBuilder of(MakeupItem metadata) {
      return new DownloadMakeupBuilder()
          .setMetadata(metadata)
          .setTotalSize((int) metadata.getDownloadFileSize())
          .setFolder(new File(DownloadFolderHelper.getDownloadFolderPath(metadata)));
    }

    private int totalSize;

    /**
     * Key and monitor start at sentinel values rather than null. Metadata starts as
     * MakeupItem.EMPTY, which resolveUri rejects when no URI is present.
     */
    private DownloadTask.Key key = DownloadKey.DEFAULT;
    private DownloadStateMonitor monitor = DownloadStateMonitors.noOpMonitor;
    private MakeupItem metadata = MakeupItem.EMPTY;
    private TaskPriority priority = TaskPriority.NORMAL;
    private DownloadCacheStrategy cacheStrategy = DownloadCacheStrategy.CACHE_FIRST;
    private DownloadTaskCancelable cancelable = DownloadTaskCancelable.NOP;
    /**
     * Has no default: it is set by of() or setFolder(), and setFolder rejects null.
     */
    private File folder;
    private boolean saveMetadata = true;
    private boolean moveToFolder = true;
    private boolean keepZip = true;
    /**
     * Becomes the handle's zipMode, and is also one of the conditions that select a TaskGroup in
     * createHandle.
     */
    private boolean fromCache;
    /**
     * Ids a preloaded look may reference. When non-null, the verify methods fail the look if a
     * referenced id or its fun sticker is missing from this set.
     */
    private Set<String> ids;
    private Configuration.ImageSource imageSource = Configuration.ImageSource.FILE;
    /**
     * When set, the zip is read from this file instead of being downloaded, and the SKU and
     * missing-part downloads are skipped.
     */
    private File lookZipFile;
    /**
     * Becomes the handle's includeSkus flag. It switches progress to the weighted SKU and
     * inner-file formula and, together with fromCache, selects the zip-info pipeline.
     */
    private boolean splitZip;
    /**
     * Becomes fromLocalDb. In the zip-info pipeline, thumbnail image rows are then read from the
     * database instead of being downloaded.
     */
    private boolean preload;

    public DownloadMakeupBuilder setTotalSize(int totalSize) {
      this.totalSize = totalSize;
      return this;
    }

    public DownloadMakeupBuilder setMonitor(DownloadStateMonitor monitor) {
      this.monitor = monitor;
      return this;
    }

    public DownloadMakeupBuilder setKey(DownloadTask.Key key) {
      this.key = Objects.requireNonNullWithMessage(key, "key can't be null");
      return this;
    }

    public DownloadMakeupBuilder setPriority(TaskPriority priority) {
      this.priority = Objects.requireNonNullWithMessage(priority, "priority can't be null");
      return this;
    }

    public DownloadMakeupBuilder setImageSource(Configuration.ImageSource imageSource) {
      this.imageSource = Objects.requireNonNull(imageSource);
      return this;
    }

    public DownloadMakeupBuilder setCacheStrategy(DownloadCacheStrategy cacheStrategy) {
      this.cacheStrategy = Objects.requireNonNull(cacheStrategy);
      return this;
    }

    /**
     * Null is mapped to the no-op cancelable, so the handle can call throwIfCanceled and
     * addDownloadHandles without null checks.
     */
    public DownloadMakeupBuilder setCancelable(DownloadTaskCancelable cancelable) {
      this.cancelable = cancelable == null ? DownloadTaskCancelable.NOP : cancelable;
      return this;
    }

    public DownloadMakeupBuilder setFolder(File folder) {
      this.folder = Objects.requireNonNull(folder);
      return this;
    }

    public DownloadMakeupBuilder setIds(Set<String> ids) {
      this.ids = ids;
      return this;
    }

    public DownloadMakeupBuilder setFromCache(boolean fromCache) {
      this.fromCache = fromCache;
      return this;
    }

    public boolean isFromCache() {
      return fromCache;
    }

    /**
     * Creation and start both happen here, so the returned handle is already running. It is then
     * passed to the cancelable as a one-element list.
     */
    public DownloadHandle build() {
      final DownloadTask2 task = createHandle(this);
      task.start(NetworkTaskManagerHolder.getNetworkTaskManager());
      cancelable.addDownloadHandles(Collections.singletonList(task));
      return task;
    }

    private URI uri;

    public DownloadMakeupBuilder setMetadata(MakeupItem metadata) {
      this.metadata = Objects.requireNonNullWithMessage(metadata, "metadata can't be null");
      return this;
    }

    public DownloadMakeupBuilder setSaveMetadata(boolean saveMetadata) {
      this.saveMetadata = saveMetadata;
      return this;
    }

    public DownloadMakeupBuilder setMoveToFolder(boolean moveToFolder) {
      this.moveToFolder = moveToFolder;
      return this;
    }

    public DownloadMakeupBuilder setKeepZip(boolean keepZip) {
      this.keepZip = keepZip;
      return this;
    }

    public DownloadMakeupBuilder setSplitZip(boolean splitZip) {
      this.splitZip = splitZip;
      return this;
    }

    public DownloadMakeupBuilder setPreload(boolean preload) {
      this.preload = preload;
      return this;
    }

    /**
     * Local-zip variant. Because lookZipFile is non-null, createHandle always picks DownloadTask2,
     * and the pipeline uses loadZip instead of downloadZip.
     */
    public static DownloadMakeupBuilder forLookZip(MakeupItem makeupItem, File lookZipFile) {
      DownloadMakeupBuilder builder = of(makeupItem);
      builder.lookZipFile = Objects.requireNonNullWithMessage(lookZipFile,
          "lookZipFile can't be null");
      return builder;
    }
  }

  /**
   * Per-item progress record held by TaskGroup. The id and size are fixed at construction, while
   * progress starts at 0 and can change.
   */
  static class DownloadItem{
    final private String itemId;
    public double getProgress() {
      return progress;
    }

    public void setProgress(double progress) {
      this.progress = progress;
    }

    private double progress;
    private final long size;

    public String getItemId() {
      return itemId;
    }

    public long getSize() {
      return size;
    }

    DownloadItem(String itemId, long size) {
      this.itemId = itemId;
      this.size = size;
      this.progress = 0;
    }

  }


  /**
   * Runs one look's pipeline. Its future, obtained through getFuture(), receives either the final
   * folder or the failure.
   */
  static class DownloadTask2 extends BaseDownloadHandle {
    /**
     * A single named worker thread shared by every handle. Template parsing in both pipeline
     * branches runs here, so parses from different handles never overlap.
     */
    private static final Executor EXECUTOR = Executors
        .newSingleThreadExecutor(NamedThreadFactory.newFixedNameFactory("DownloadMakeupHandle"));
    private final DownloadTask.Key key;
    final MakeupItem metadata;
    final URI uri;
    final boolean saveMetadata;
    final boolean moveToFolder;
    final boolean keepZip;
    final DownloadCacheStrategy cacheStrategy;
    private final DownloadStateMonitor monitor;
    final Configuration.ImageSource imageSource;
    /**
     * Copied from the builder's fromCache flag. It selects the zip-info branch in buildPipeline
     * (together with includeSkus) and the reference-element layout in saveMakeupItems.
     */
    private final boolean zipMode;
    final ProgressTracker progressTracker = new ProgressTracker();
    final TaskPriority priority;
    /**
     * Set by downloadZip and read by ProgressTracker for non-SKU progress from other threads,
     * hence volatile.
     */
    volatile DownloadTask downloadTask;
    final DownloadTaskCancelable cancelable;
    /**
     * Written in the final pipeline step just before finishSave reads it.
     */
    volatile ProcessResult processResult;
    /**
     * Guards finalizing, so cancel() and markFinalizing() cannot interleave.
     */
    private final Object lock = new Object();
    final Set<String> itemIds;
    final File lookZipFile;
    final boolean includeSkus;
    final boolean fromLocalDb;
    /**
     * Once true, cancel() refuses. It is only read and written under lock.
     */
    private boolean finalizing;

    /**
     * Counts completed SKUs and inner files. An amount of -1 means not yet known, and counts as
     * zero progress for that phase.
     */
    final class ProgressTracker {
      private volatile int skuAmount = -1;
      private volatile int innerFilesAmount = -1;
      private final AtomicInteger skusDone = new AtomicInteger();
      private final AtomicInteger innerFilesDone = new AtomicInteger();

      /**
       * Progress is pushed to listeners only in SKU mode. Without SKUs it is read from the
       * download task on demand.
       */
      private void reportProgress() {
        if (includeSkus) {
          notifyProgress(this.getProgress());
        }
      }

      void completeSku() {
        skusDone.incrementAndGet();
        reportProgress();
      }

      void setSkuAmount(int skuAmount) {
        if (skuAmount < 0) {
          throw new IllegalArgumentException("skuAmount can not be negative!");
        }
        this.skuAmount = skuAmount;
      }

      void completeInnerFile() {
        innerFilesDone.incrementAndGet();
        reportProgress();
      }

      void setInnerFilesAmount(int innerFilesAmount) {
        if (innerFilesAmount < 0) {
          throw new IllegalArgumentException("innerFilesAmount can not be negative!");
        }
        this.innerFilesAmount = innerFilesAmount;
      }

      /**
       * In SKU mode the result is a fixed 0.4 plus up to 0.3 for each phase. Example: skuAmount 4
       * with 2 done and inner files unknown gives 0.5*0.3 + 0.4 + 0 = 0.55. An amount of 0 with 0
       * done hits the equality test and yields 1.0, so no division by zero happens.
       */
      double getProgress() {
        if (includeSkus) {
          final double skuPortion = 0.3;
          final double innerPortion = 0.3;

          double skuProgress = skuAmount < 0 ? 0.0 : (skusDone.get() == skuAmount ? 1.0 : (double) skusDone.get() / skuAmount);
          double innerFileProgress = innerFilesAmount < 0 ? 0.0 : (innerFilesDone.get() == innerFilesAmount ? 1.0 : (double) innerFilesDone.get() / (double) innerFilesAmount);
          return skuProgress * skuPortion + 0.4
              + innerFileProgress * innerPortion;
        } else if (downloadTask != null) {
          // Without SKUs, the zip download's own progress is used. Before downloadZip has created
          // the task, progress is 0.
          return downloadTask.getProgress();
        }
        else{
          return 0.0;
        }
      }

      @Override
      public String toString() {
        return "sku progress=" + skusDone + "/" + skuAmount + ", inner files progress=" + innerFilesDone + "/" + innerFilesAmount;
      }
    }

    /**
     * Carries the parsed template, the image rows to store and the folder the pipeline finally
     * returns.
     */
    static final class ProcessResult {

      private final TemplateHelper.ParseContext template;
      private final List<DownloadImageInfo> images;
      private final File folder;

      ProcessResult(ParseContext template, File folder) {
        this(template, Collections.<DownloadImageInfo>emptyList(), folder);
      }

      ProcessResult(ParseContext template, List<DownloadImageInfo> images, File folder) {
        this.template = template;
        this.images = images;
        this.folder = folder;
      }
    }

    /**
     * Wraps the local zip in an immediate future and continues with TaskFutureFunctionAlt, in the
     * same way downloadZip continues with TaskFutureFunction. Null is rejected before anything
     * runs.
     */
    final ListenableFuture<File> loadZip(final File zipFile) {
      return FluentFuture.wrap(Futures.immediateFuture(
          Objects.requireNonNullWithMessage(zipFile, "zipFile can't be null")
      )).transformWith(TaskFutureFunctionAlt.create(this));
    }

    /**
     * Parses makeup_template.xml from the zip path. When results are not moved into the folder,
     * the zip is deleted whether or not parsing succeeded. A parse error becomes a failed future
     * rather than a thrown exception.
     */
    final ListenableFuture<ParseContext> parseZip(File zipFile, MakeupItem metadata) {
      final ParseContext template = TemplateHelper
          .parseTemplate(zipFile.getAbsolutePath(), "makeup_template.xml",
              YMKPrimitiveData.SourceType.DOWNLOAD);
      if (!moveToFolder) {
        FileUtils.deleteRecursive(zipFile);
      }
      if (template.getError() != null) {
        return Futures.immediateFailedFuture(template.getError());
      }
      return Futures.immediateFuture(template);
    }

    /**
     * Bridges an Rx download of one id-system record into a future. Success sets null, so callers
     * learn only that it finished, not which file was written.
     */
    private ListenableFuture<File> downloadSingleItem(TemplateHelper.IdRecord idRecord, String parentId) {
      //download single item
      SettableFuture<File> toBeDone = SettableFuture.create();
      ApplyEffectUtility.addLookDisposable(
        IdSystemDataHelper
          .getDownloadIdSystemSingle(Collections.singleton(idRecord), parentId, priority, cancelable)
          .subscribe(
            list -> toBeDone.set(null),
            error -> {
              Log.error("DownloadMakeupHandle", "download sku task failed", error);
              toBeDone.setException(error);
            })
      );
      return toBeDone;
    }

    /**
     * Downloads every non-empty SKU GUID of the template concurrently. A failing SKU is logged and
     * replaced by its GUID, so one bad SKU never fails the look. It still counts as completed,
     * because doOnSuccess sits after onErrorReturn: three GUIDs with one failure still end at 3 of
     * 3.
     */
    @SuppressLint("CheckResult")
    final ListenableFuture<TemplateHelper.ParseContext> downloadItems(
        TemplateHelper.ParseContext template, Configuration.ImageSource imageSource) {
      //download related items

      SettableFuture<TemplateHelper.ParseContext> toBeDone = SettableFuture.create();

      // Collections2.filter returns a live view. Its size is taken once here as the progress
      // total.
      Collection<String> idRecords = Collections2
          .filter(template.getTemplate().skuGuids, id -> !TextUtils.isEmpty(id));
      progressTracker.setSkuAmount(idRecords.size());

      ApplyEffectUtility.addLookDisposable(
          Observable.fromIterable(idRecords)
              .flatMapSingle(guid -> ApplyEffectUtility
                  .downloadSku(guid, cancelable, priority, imageSource, null)
                  .map(SkuItemMapper.getInstance())
                  .onErrorReturn(error -> {
                    Log.error("DownloadMakeupHandle", "download sku failed, GUID=" + guid, error);
                    return guid;
                  })
                  .doOnSuccess(result -> progressTracker.completeSku()))
              .toList()
              .subscribe(list -> {
                    Log.info("DownloadMakeupHandle", "download succeed");
                    toBeDone.set(template);
                  },
                  error -> {
                    Log.error("DownloadMakeupHandle", "download by id system failed", error);
                    toBeDone.setException(error);
                  })
      );
      return toBeDone;
    }

    /**
     * Builds and queues the network download of the look zip. The task is stored before queuing so
     * getProgress can read it. A pending cancel throws from throwIfCanceled before the download is
     * queued.
     */
    final ListenableFuture<File> downloadZip(URI uri) {
      final File zipFile = this.getZipFile();
      if (zipFile == null) {
        return Futures.immediateFailedFuture(new IOException("Create zip file failed"));
      }
      downloadTask = new DownloadTask.Builder(uri, zipFile)
          .setPriority(priority)
          .setMaxConnections(DownloadPriority.getPriority())
          .setKey(key)
          .setStateMonitor(monitor)
          .build();
      downloadTask.addProgressCallback(TaskProgressCallback.create(this));
      cancelable.throwIfCanceled();
      return FluentFuture.wrap(NetworkTaskManagerHolder.getNetworkTaskManager().download(downloadTask))
          .transformWith(TaskFutureFunction.create(this));
    }

    /**
     * Unzips into a sibling folder named after the target plus "_temp", then moves it into place.
     * With moveToFolder false, the temp folder itself is returned and kept.
     */
    final FluentFuture<File> wrapFuture(FluentFuture<File> fileFuture) {
      return fileFuture.transformAsync(zipFile -> FluentFuture.wrap(
          FileDownloader.unzip(fileFuture, new File(getFolder().getAbsolutePath() + "_temp")))
          .transform(unzippedFolder -> {
            Objects.requireNonNull(unzippedFolder);
            File folder = getFolder();
            try {
              if (!moveToFolder) {
                return unzippedFolder;
              }
              if (!folder.exists()) {
                // Renaming is tried only when the target is absent. Otherwise the temp contents
                // are copied over the existing folder, and a failed rename becomes an IOException
                // handled below.
                if (!unzippedFolder.renameTo(folder)) {
                  throw new IOException("Can't rename src=\"" + unzippedFolder + "\" to dst=\"" + folder + "\"");
                }
              } else {
                FileUtils.copy(unzippedFolder, folder);
              }
              return folder;
            } catch (Throwable e) {
              // Any failure deletes the target folder, including one that existed before this
              // download, and then rethrows unchecked.
              FileUtils.deleteRecursive(folder);
              throw Unchecked.asRuntime(e);
            } finally {
              // The temp folder is removed whether the move succeeded or failed, but only when
              // results are moved.
              if (moveToFolder) {
                FileUtils.deleteRecursive(unzippedFolder);
              }
            }
          })
          .addCallback(new ZipCleanupCallback(this, zipFile), CallingThread.ANY));
    }

    /**
     * Checks every id record before failing, so each missing id is logged. It throws rather than
     * returning a failed future, which still fails the surrounding chain when called inside a
     * transform. With itemIds null or no records, the template passes through unchanged.
     */
    final ListenableFuture<ParseContext> verifyIdSystemItems(ParseContext template) {
      if (itemIds != null && !template.getIdRecords().isEmpty()) {
        boolean allFound = true;
        for (IdRecord record : template.getIdRecords().values()) {
          if (!itemIds.contains(record.getId())) {
            Log.e("DownloadMakeupHandle",
                "preload look lack of download component item id=" + record.getId() + " look guid="
                    + metadata.getGuid());
            allFound = false;
          }
        }
        if (!allFound) {
          throw new IdSystemDataNotFoundException("preload look failed, guid=" + metadata.getGuid());
        }
        return Futures.immediateFuture(template);
      }
      return Futures.immediateFuture(template);
    }

    /**
     * Same check for the fun-sticker filter GUID. It is skipped when itemIds is null or the look
     * has no filter.
     */
    final ListenableFuture<MakeupItem> verifyFunSticker(final MakeupItem mu) {
      if (itemIds != null && !TextUtils.isEmpty(mu.getFilterGuid())) {
        if (!itemIds.contains(mu.getFilterGuid())) {
          Log.e("DownloadMakeupHandle",
              "preload look lack of fun sticker item id=" + mu
                  .getFilterGuid() + " look guid=" + mu.getGuid());
          throw new FunStickerNotFoundException(
              "no fun sticker \"" + mu.getFilterGuid() + "\" for look \""
                  + mu.getGuid() + "\"");
        }
      }
      return Futures.immediateFuture(mu);
    }

    /**
     * Downloads the id-system items and, for looks with a fun sticker, the thumbnails the template
     * expects on disk. It returns at once when there is nothing to fetch. allAsList fails as soon
     * as any child download fails.
     */
    final ListenableFuture<ProcessResult> downloadMissingParts(ParseContext template) {
      if (template.getIdRecords().isEmpty() && hasFunSticker() == false) {
        return Futures.immediateFuture(new ProcessResult(template, getFolder()));
      }
      List<ListenableFuture<File>> future = new ArrayList<>();
      // The record map is copied, so removing reference items below leaves the template's own map,
      // which is saved later, untouched.
      Map<String, TemplateHelper.IdRecord> filteredIds = new HashMap<>(
        template.getIdRecords());
      // Outside SKU mode, reference items are not fetched here.
      if (!includeSkus) {
        for (MakeupItem.ReferenceItem referenceItem : this.metadata.getReferenceItems()) {
          filteredIds.remove(referenceItem.guid);
        }
      }
      for (final IdRecord item : filteredIds.values()) {
        future.add(downloadSingleItem(item, metadata.getGuid()));
      }
      // if need to download funsticker
      if (hasFunSticker()) {
        // The metadata's thumbnail URL is saved to the path expected by the first matching look,
        // and in the loop below by the first matching pattern, so at most two extra files are
        // fetched.
        for (LookInfo lookInfo : template.getLookList()) {
          if (metadata.getGuid().equals(lookInfo.getGuid())) {
            future.add(downloadFile(metadata.getThumbnailUrl(), metadata.getGuid(),
              lookInfo.getThumbnailPath(), cancelable));
            break;
          }
        }
        for (PatternTemplate patternTemplate : template.getTemplate().patterns) {
          if (metadata.getGuid().equals(patternTemplate.getGuid())) {
            future.add(downloadFile(metadata.getThumbnailUrl(), metadata.getGuid(),
              patternTemplate.getThumbPath(), cancelable));
            break;
          }
        }
      }
      // Set after all futures are collected, so the total includes the thumbnail downloads.
      // Example: three id records plus one look and one pattern thumbnail gives 5.
      progressTracker.setInnerFilesAmount(future.size());
      // A single callback instance is attached to every child future.
      final DownloadFinishCallback callback = new DownloadFinishCallback(this);
      for (ListenableFuture<File> child : future) {
        MoreFutures.addCallback(child, callback);
      }
      //combine download items into one list
      return FluentFuture.wrap(Futures.allAsList(future))
          .transform(files -> new ProcessResult(template, getFolder()));
    }

    /**
     * Builds the template from the item's zip info, without any zip file. It must run off the main
     * thread, which the pipeline arranges by running it on EXECUTOR. An absent parse result
     * becomes a DataFormatException failure.
     */
    static ListenableFuture<TemplateHelper.ParseContext> parseZipInfo(MakeupItem mu) {
      Threads.assertWorkerThread();
      Optional<TemplateHelper.ParseData> optional = mu.getZipInfo()
          .process(mu, YMKPrimitiveData.SourceType.DOWNLOAD);
      if (optional.isPresent()) {
        return Futures.immediateFuture(new TemplateHelper.ParseContext(optional.get()));
      }
      return Futures.immediateFailedFuture(
          new DataFormatException("[getProcessResult] parse zip info failed."));
    }

    /**
     * Downloads a URL into tmp/<name> under the download dir, then renames it to the path passed
     * as key, first deleting anything already there. The cancel check runs after the tmp folder is
     * created but before the download starts. If the rename fails, the downloaded file is deleted
     * and a RuntimeException fails the future.
     */
    private static ListenableFuture<File> downloadFile(String url, String name, String key,
        DownloadTaskCancelable cancelable) {
      new File(DownloadFolderHelper.getDownloadDir() + "/tmp/").mkdirs();
      cancelable.throwIfCanceled();
      final DownloadHandle handle = new DownloadTaskHelper.FileDownloader().setUri(URI.create(url))
          .setFile(new File(DownloadFolderHelper.getDownloadDir() + "/tmp/" + name))
          .setStateMonitor(DownloadStateMonitors.noOpMonitor)
          .setMaxConnections(DownloadPriority.getPriority())
          .start(NetworkTaskManagerHolder.getNetworkTaskManager());
      ListenableFuture<DownloadReport.CompleteReport> future = handle.download(null);
      Futures.addCallback(future, new DownloadCancelCallback(future, handle), CallingThread.ANY);
      return FluentFuture.wrap(future).transform(report -> {
        File downloaded = Objects.requireNonNull(report).getFile();
        File target = new File(key);
        if (target.exists()) {
          FileUtils.deleteRecursive(target);
        }
        if (!downloaded.renameTo(target)) {
          FileUtils.deleteRecursive(downloaded);
          throw new RuntimeException("Failed to rename look thumbnail file");
        }
        FileUtils.deleteRecursive(downloaded);
        return target;
      });
    }

    /**
     * The path is derived from the metadata. It serves as the download target and is deleted by
     * start() on failure.
     */
    final File getZipFile() {
      return new File(DownloadFolderHelper.getDownloadFilePath(metadata));
    }

    /**
     * Uses the first look only, so an empty look list throws IndexOutOfBoundsException from
     * List.get. The builder is returned unbuilt, so downloadThumbnail can fill in the file path
     * and size later.
     */
    static Pair<String, DownloadImageInfo.Builder> createThumbnailRequest(ParseContext template) {
      String url = template.getLookList().get(0).getThumbnailPath();
      return Pair.create(url, new DownloadImageInfo.Builder()
          .setUrl(url)
          .setGuid(template.getLookList().get(0).getGuid())
          .setType(DownloadImageDao.DownloadImageType.LOOK));
    }

    /**
     * Downloads one image and writes its path and size into the shared builder before completing.
     * The ProcessResult built afterwards therefore includes them. The future fails if the download
     * fails.
     */
    final ListenableFuture<File> downloadThumbnail(final Pair<String, DownloadImageInfo.Builder> pair) {
      Log.info("DownloadMakeupHandle", "downloadLookThumbnail url: " + pair.first);
      String url = pair.first;
      DownloadImageInfo.Builder info = pair.second;
      SettableFuture<File> imageDownloadFuture = SettableFuture.create();
      ApplyEffectUtility.addLookDisposable(
          ImageUrlResolver
              .downloadImages(Collections.singleton(new ImageUrlResolver.DownloadRequest(url)), priority, cancelable)
              .map(list -> (File) list.get(0))
              .subscribe(file -> {
                    info.setFilePath(file.getAbsolutePath());
                    info.setFileSize(file.length());
                    Log.info("DownloadMakeupHandle", "download succeed");
                    imageDownloadFuture.set(file);
                  },
                  error -> {
                    Log.error("DownloadMakeupHandle", "download look thumbnail failed", error);
                    imageDownloadFuture.setException(error);
                  })
      );
      return imageDownloadFuture;
    }

    private boolean hasFunSticker() {
      return !TextUtils.isEmpty(metadata.getFilterGuid());
    }

    /**
     * Writes reference-element rows. In zipMode, each reference item is paired with the look's
     * GUID, merged and inserted, and no reference items means no rows. Otherwise a single element
     * keyed by the metadata id, with an empty list, is merged and inserted.
     */
    final void saveMakeupItems() {
      final boolean tryAddReferenceItems;
      if (this.zipMode) {
        tryAddReferenceItems = !metadata.getReferenceItems().isEmpty();
        if (tryAddReferenceItems) {
          final List<ReferenceElement> itemWithCleanInfos = Lists
              .transform(metadata.getReferenceItems(), referenceItem -> new ReferenceElement(
                  Objects.requireNonNull(referenceItem).getGuid(), metadata.getGuid()));
          final Collection<ReferenceElement> elements = ReferenceElementInfoDao
              .mergeAll(itemWithCleanInfos);
          for (ReferenceElement referenceElement : elements) {
            ReferenceElementInfoDao
                .insert(YMKDatabase.getWritableDatabase2(), referenceElement);
          }
        }
      } else {
        final ReferenceElement referenceElement = ReferenceElementInfoDao
            .merge(
                new ReferenceElement(metadata.getId(), Collections.emptyList()));
        ReferenceElementInfoDao.insert(YMKDatabase.getWritableDatabase2(), referenceElement);
      }
    }

    /**
     * Performs all database writes for the look inside one DbUtility transaction. The first look
     * gets a usage record sized from the folder, typed NAIL_LOOK for nail looks and MAKEUP_LOOK
     * otherwise.
     */
    private static void saveLookToDb(ProcessResult result, DownloadTask2 task) {
      SQLiteDatabase database = YMKDatabase.getWritableDatabase2();
      DbUtility.runInTransaction(database, () -> {
        List<LookInfo> looks = result.template.getLookList();
        if (!MoreCollections.isCollectionNullOrEmpty(looks)) {
          LookInfo look = looks.get(0);
          long size = FileUtils.getSize(task.getFolder());
          IdUsageDao.UsageType usageType = LookInfo.LookCategory.NAIL.value.equals(look.getType())
              ? IdUsageDao.UsageType.NAIL_LOOK
              : IdUsageDao.UsageType.MAKEUP_LOOK;
          IdUsageDao.addOrUpdate(database, IdUsageDao.UsageRecord.create(look.getGuid(), usageType,
              task.getFolder().getAbsolutePath(), size));
          // The look is replaced in the list itself, so TemplateHelper.save below stores the
          // fun-sticker id.
          looks.set(0, new LookInfo.Builder(look).setFunStickerId(task.metadata.getFilterGuid()).build());
        }
        TemplateHelper.save(result.template);
        // Empty metadata skips the template row, which needs the GUID, id and dates from it.
        if (!MakeupItem.isEmpty(task.metadata)) {
          UnzippedEntryImpl unzippedInfo = new UnzippedEntryImpl(result.folder.getAbsoluteFile(), 0);
          TemplateCategory category = TemplateCategory.LOOKS;
          long time = new Date().getTime();
          TemplateDao.insert(database, new TemplateRecord(task.metadata.getGuid(), task.metadata.getMkId(),
              time, unzippedInfo, category, task.metadata.getPublishDate().getTimeInMillis(), task.metadata.getExpiredDate().getTimeInMillis(),
              false, SkuSetting.DEFAULT.getValue(), ""));
        }
        task.saveMakeupItems();
        // Links each ID_SYSTEM record to this look's id, including records added for a local zip
        // in buildPipeline, and links the fun sticker the same way.
        for (IdRecord record : result.template.getIdRecords().values()) {
          if (record.getLookupType() == IdRecord.LookupType.ID_SYSTEM) {
            IdSystemInfoDao.insert(database, new IdSystemInfo(record.getId(), task.metadata.getId()));
          }
        }
        if (!TextUtils.isEmpty(task.metadata.getFilterGuid())) {
          IdSystemInfoDao.insert(database,
              new IdSystemInfo(task.metadata.getFilterGuid(), task.metadata.getId()));
        }
        // The image rows are the thumbnail entry built in the zip-info branch, rows read from the
        // database for preloads, or an empty list.
        DownloadImageDao.INSTANCE.insertAll(database, result.images);
      });
    }

    /**
     * Writes the metadata JSON and a category id file into the folder. Each write is separate, and
     * IO errors are swallowed, so a failed write never fails the download.
     */
    private static void writeMetadata(File folder, DownloadTask2 task) {
      try (Writer writer = new FileWriter(folder + File.separator + "makeup_metadata.json");
          BufferedWriter bufferedWriter = new BufferedWriter(writer)) {
        bufferedWriter.write(task.metadata.getJson().toString());
      } catch (IOException ignored) {
        // write failures are ignored
      }
      try (Writer writer = new FileWriter(folder + File.separator + "makeup_category_id");
          BufferedWriter bufferedWriter = new BufferedWriter(writer)) {
        bufferedWriter.write(Long.toString(1420059L));
      } catch (IOException ignored) {
        // write failures are ignored
      }
    }

    /**
     * Expects processResult to be set already. Metadata files are written only for non-empty
     * metadata, and the monitor is told of completion after the database work.
     */
    void finishSave() {
      //save to db
      ProcessResult processResult = this.processResult;
      saveLookToDb(processResult, this);
      if (!MakeupItem.isEmpty(metadata)) {
        writeMetadata(processResult.folder, this);
      }
      monitor.onComplete();
    }

    /**
     * Returns false once finalizing has begun, so a handle that has started saving cannot be
     * cancelled.
     */
    @Override
    public boolean cancel() {
      synchronized (lock) {
        if(!finalizing){
          return super.cancel();
        }
        return false;
      }
    }

    @Override
    public double getProgress() {
      return progressTracker.getProgress();
    }

    /**
     * Counterpart of cancel(). Under the same lock, an already-cancelled handle throws
     * SkipCallbackException instead of saving; otherwise later cancels are blocked.
     */
    void markFinalizing() {
      synchronized (lock) {
        checkNotCancelled();
        finalizing = true;
      }
    }

    void checkNotCancelled() {
      if(this.isCancelled()){
        throw new SkipCallbackException("Future had been cancelled.");
      }
    }

    /**
     * Builds the pipeline and binds it to the handle's future. On any failure, the zip file and,
     * when results were being moved, the target folder are deleted before the error is rethrown.
     * Errors while deleting are only logged.
     */
    public void start(NetworkTaskManager networktaskmanager) {
      final ListenableFuture<File> future = buildPipeline();

      getFuture().setFuture(
          FluentFuture.wrap(future)
              .catching(Throwable.class, error -> {
                File zipFile = getZipFile();
                if (zipFile != null) {
                  try {
                    FileUtils.deleteRecursive(zipFile);
                  } catch (Throwable deleteError) {
                    Log.d("DownloadMakeupHandle", "delete zip file failed. zipFile=" + zipFile, error);
                  }
                }
                if (moveToFolder) {
                  File folder = getFolder();
                  if (folder != null) {
                    try {
                      FileUtils.deleteRecursive(folder);
                    } catch (Throwable deleteError) {
                      Log.d("DownloadMakeupHandle", "delete folder failed. folder=" + folder, error);
                    }
                  }
                }
                throw Unchecked.asRuntime(error);
              })
      );
    }
    /**
     * Has two shapes. SKU mode with zipMode parses zip info on EXECUTOR, then fetches the
     * thumbnail, SKUs and missing parts in parallel, or reads images from the database for a
     * preload. Otherwise the zip is obtained and parsed on EXECUTOR, and SKUs and missing parts
     * are fetched unless a local zip was given. Both end in the same save step.
     */
    private ListenableFuture<File> buildPipeline() {
      FluentFuture<ProcessResult> f;
      if(includeSkus && zipMode){
        f = FluentFuture.wrap(Futures.immediateFuture(metadata))
            .transformAsync(MakeupItemFutureMapper.create(this))
            .transformAsyncOn(item -> parseZipInfo(Objects.requireNonNull(item)), EXECUTOR)
            .transformAsync(TemplateFutureMapper.create(this))
            .transformAsync(template -> {
              // Preload case: nothing is downloaded here, and the image rows already stored for
              // the thumbnail URL are reused.
              if (fromLocalDb) {
                String url = Objects.requireNonNull(template).getLookList().get(0).getThumbnailPath();
                List<DownloadImageInfo> images = DownloadImageDao.INSTANCE
                    .getByUrl(YMKDatabase.getReadableDatabase2(), url);
                return Futures.immediateFuture(new ProcessResult(template, images, getFolder()));
              }
              Pair<String, DownloadImageInfo.Builder> pair =
                  createThumbnailRequest(Objects.requireNonNull(template));
              // allAsList waits for all three futures and fails if any fails. When images are not
              // read as files, the thumbnail slot is an immediate null, and the builder is built
              // without a path or size.
              return FluentFuture.wrap(Futures.allAsList(
                  imageSource == Configuration.ImageSource.FILE
                      ? downloadThumbnail(pair) : Futures.<File>immediateFuture(null),
                  downloadItems(Objects.requireNonNull(template), imageSource),
                  downloadMissingParts(Objects.requireNonNull(template))))
                  .transform(list -> new ProcessResult(template,
                      Collections.singletonList(pair.second.build()), getFolder()));
            });

      }
      else{
        f =
        FluentFuture.wrap(Futures.immediateFuture(metadata))
            .transformAsync(MakeupItemFutureMapper3.create(this))
            .transformAsync(item -> lookZipFile != null ? loadZip(lookZipFile) : downloadZip(uri))
            .transformAsyncOn(zipFile -> parseZip(Objects.requireNonNull(zipFile), Objects.requireNonNull(metadata)), EXECUTOR)
            .transformAsync(template -> lookZipFile != null
                ? Futures.immediateFuture(template)
                : downloadItems(Objects.requireNonNull(template), imageSource))
            .transformAsync(template -> lookZipFile != null
                ? Futures.immediateFuture(new ProcessResult(template, getFolder()))
                : downloadMissingParts(Objects.requireNonNull(template)))
            .transform(result -> {
              // For a local zip, pattern and effect GUIDs already in the id-system table become
              // ID_SYSTEM records, so saveLookToDb links them to this look. blockingAwait
              // completes this before the result is passed on.
              if (lookZipFile != null) {
                TemplateHelper.ParseContext template = Objects.requireNonNull(result).template;
                Map<String, IdRecord> idRecords = template.getIdRecords();
                Collection<PatternTemplate> patterns = template.getTemplate().patterns;
                Collection<EffectTemplate> effects = template.getTemplate().effectTemplates;
                // register ids referenced by patterns and effects that are known to the id system
                Observable.merge(Observable.fromIterable(patterns).map(PatternTemplate::getGuid),
                    Observable.fromIterable(effects).map(EffectTemplate::getGuid))
                    .filter(id -> IdSystemInfoDao.exists(YMKDatabase.getReadableDatabase2(), id))
                    .doOnNext(id -> idRecords.put(id, new IdRecord(id, IdRecord.LookupType.ID_SYSTEM,
                        BeautyMode.UNDEFINED, YMKPrimitiveData.SourceType.DOWNLOAD)))
                    .ignoreElements()
                    .blockingAwait();
              }
              return result;
            });
      }
      // Final step. markFinalizing either throws for a cancelled handle or blocks later cancels,
      // and processResult must be set before finishSave reads it. Without saveMetadata, nothing is
      // written and the monitor is not told of completion here.
      return f.transform(result -> {
        Objects.requireNonNull(result);
        markFinalizing();
        processResult = result;
        if (saveMetadata) {
          finishSave();
        }
        return result.folder;
      });
    }

    /**
     * An explicit builder URI takes precedence. Otherwise the metadata's download URL is used, and
     * empty metadata is rejected with IllegalArgumentException while the handle is being
     * constructed.
     */
    private static URI resolveUri(DownloadMakeupBuilder builder) {
      if (builder.uri != null) {
        return builder.uri;
      }
      if (MakeupItem.isEmpty(builder.metadata)) {
        throw new IllegalArgumentException("Didn't provide metadata, or uri for download");
      }
      return URI.create(builder.metadata.getDownloadUrl());
    }

    /** The folder the makeup item is unzipped into. */
    File getFolder() {
      // Used by wrapFuture as the rename or copy target, by start's error handler for deletion
      // when results are moved, and by saveLookToDb to size the usage record.
      return file;
    }

    /** The look's own report, which comes first. */
    static DownloadReport.CompleteReport combineResults(List<DownloadReport.CompleteReport> reports) {
      // Throws IndexOutOfBoundsException when the list is empty.
      return reports.get(0);
    }

    /**
     * Fails the handle's future and returns the same error, so the method can serve as a function
     * result.
     */
    static Object handleFailure(DownloadTask2 task, Throwable error) {
      task.getFuture().setException(error);
      return error;
    }

    /** Unpacks the downloaded zip into the task's folder; the report comes once that is done. */
    static ListenableFuture<DownloadReport.CompleteReport> handleZipFile(DownloadTask2 task, FluentFuture<File> zipFuture, File zipFile) {
      // Binds the handle's future to the unzip chain before download(null) is called.
      task.getFuture().setFuture(task.wrapFuture(zipFuture));
      return task.download(null);
    }

    static ListenableFuture<File> handleParseContext(DownloadTask2 task, boolean forceReload, ParseContext template) {
      // Runs downloadMissingParts and keeps only the folder from its result.
      return FluentFuture.wrap(task.downloadMissingParts(template)).transform(result -> result.folder);
    }

    /**
     * Copies builder state, renaming three flags on the way: fromCache becomes zipMode, splitZip
     * becomes includeSkus and preload becomes fromLocalDb. resolveUri runs here, so bad input
     * fails inside build() before anything starts.
     */
    DownloadTask2(DownloadMakeupBuilder builder) {
      super(builder.key, builder.folder);
      metadata = builder.metadata;
      priority = builder.priority;
      key = builder.key;
      monitor = builder.monitor;
      uri = resolveUri(builder);
      int totalSize = builder.totalSize;
      saveMetadata = builder.saveMetadata;
      moveToFolder = builder.moveToFolder;
      keepZip = builder.keepZip;
      cacheStrategy = builder.cacheStrategy;
      imageSource = builder.imageSource;
      cancelable = builder.cancelable;
      zipMode = builder.fromCache;
      itemIds = builder.ids;
      lookZipFile = builder.lookZipFile;
      includeSkus = builder.splitZip;
      fromLocalDb = builder.preload;
    }
  }

  /**
   * Handle for a look plus its reference items. One batched metadata query covers all of them, and
   * a DownloadPipeline drives the downloads instead of buildPipeline.
   */
  final static class TaskGroup extends DownloadTask2 {

    /**
     * Holds the look's GUID first, then the reference GUIDs in metadata order. items mirrors the
     * same order and adds the sizes.
     */
    private final List<String> ids = new ArrayList<>();
    final List<DownloadItem> items = new ArrayList<>();
    final String guid;
    final boolean usesGuid;

    /**
     * Overall group progress, returned by getProgress in place of the tracker. It is volatile so
     * every reader sees the latest write.
     */
    volatile double progress;
    final Consumer<DownloadReport.ProgressReport> progressListener = new ProgressConsumer(this);
    final boolean saveMetadata2;
    final boolean moveToFolder2;
    final boolean keepZip2;

    /**
     * Requests metadata in batches of 30 ids; for example, 65 ids give three requests of 30, 30
     * and 5. All results are flattened into one list. flatMapSingle merges results as they arrive,
     * so the list order can differ from the id order. Cached groups use the GUID form of the
     * factory.
     */
    private Single<List<MakeupItem>> queryMakeups() {
      Iterable<List<String>> idLists = Lists.partition(ids, 30);
      return Observable.fromIterable(idLists)
          .flatMapSingle(idList -> (usesGuid ? new NetworkRequestFactories.MakeupItemFactory(idList, true)
              : new NetworkRequestFactories.MakeupItemFactory(idList)).setPriority(priority).build())
          .flatMapIterable(Functions.identity())
          .toList();
    }

    @Override
    public double getProgress() {
      return progress;
    }

    static void onError(TaskGroup group, Throwable error) {
      group.getFuture().setException(error);
    }

    static void onCompleteReport(TaskGroup group, DownloadReport.CompleteReport report) {
      group.getFuture().set(report.getFile());
    }

    static DownloadReport.CompleteReport[] mapResults(TaskGroup group, List<DownloadReport.CompleteReport> reports) {
      return reports.toArray(new DownloadReport.CompleteReport[0]);
    }

    /** Clears the progress of the group and its items before their downloads start. */
    void prepare() {
      // Items keep their ids and sizes; only progress is reset.
      progress = 0;
      for (DownloadItem item : items) {
        item.setProgress(0);
      }
    }

    /**
     * Replaces the single-look pipeline. The group's future receives either the file from the
     * report produced by the pipeline or its error.
     */
    @Override
    public void start(NetworkTaskManager networkTaskManager) {
      queryMakeups()
          .flatMap(new DownloadPipeline(this, networkTaskManager))
          .subscribe(new ConsumerSingleObserver<DownloadReport.CompleteReport>(
              report -> getFuture().set(report.getFile()),
              error -> getFuture().setException(error)
          ));
    }

    /**
     * super(builder) runs first, so URI resolution and field copies happen before the lists are
     * filled. guid holds the look's GUID only for cached groups and is empty otherwise.
     */
    private TaskGroup(DownloadMakeupBuilder builder) {
      super(builder);
      ids.add(builder.metadata.getGuid());

      items.add(new DownloadItem(builder.metadata.getGuid(),
          builder.metadata.getDownloadFileSize()));

      for(MakeupItem.ReferenceItem refItem : builder.metadata.getReferenceItems()){
        ids.add(refItem.getGuid());
        items.add(new DownloadItem(refItem.getGuid(),
            refItem.getSize()));
      }

      if (builder.isFromCache()) {
        usesGuid = true;
        guid = builder.metadata.getGuid();
      } else {
        usesGuid = false;
        guid = "";
      }
      saveMetadata2 = builder.saveMetadata;
      moveToFolder2 = builder.moveToFolder;
      keepZip2 = builder.keepZip;
    }
  }


}
