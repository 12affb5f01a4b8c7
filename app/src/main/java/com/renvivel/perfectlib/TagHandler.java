/*
 * Keeps a local SQLite copy of server tag data (tag groups, tags, and the guids under each tag)
 * for two sources, SKU and LOOK, and answers queries from that copy. A sync sends each source's
 * last stored message digest; a 304 reply means nothing changed, otherwise the response is
 * flattened into group, tag and guid rows, tag images are downloaded or reused, and the rows are
 * swapped into the tables in one transaction before orphaned image files are deleted and the new
 * digest is saved. A running sync and a running clear-all are each held in an atomic reference
 * that concurrent callers join, and each refuses to start while the other is held. The list
 * methods read the tables on an io thread, drop groups or tags with nothing to show, and deliver
 * results on the main thread.
 */
package com.renvivel.perfectlib;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.ProgressCallback;
import com.renvivel.common.network.RequestTask;
import com.renvivel.common.utility.BasicPreferences;
import com.renvivel.common.utility.DatabaseSharedPreferences;
import com.renvivel.common.utility.EventPublisher;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.InternalErrorRetriever;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ph.database.mcsdk.ProductMappingDatabase;
import com.renvivel.perfectlib.core.database.ymk.downloadimage.DownloadImageDao;
import com.renvivel.perfectlib.core.database.ymk.downloadimage.DownloadImageInfo;
import com.renvivel.perfectlib.core.database.ymk.generictag.GenericTag;
import com.renvivel.perfectlib.core.database.ymk.generictag.GenericTagDao;
import com.renvivel.perfectlib.core.database.ymk.generictag.GenericTagGroup;
import com.renvivel.perfectlib.core.database.ymk.generictag.GenericTagGroupDao;
import com.renvivel.perfectlib.core.database.ymk.generictag.GenericTagGuid;
import com.renvivel.perfectlib.core.database.ymk.generictag.GenericTagGuidDao;
import com.renvivel.perfectlib.core.database.ymk.sku.ProductMaskInfoDao;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.ImageUrlResolver;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.tagging.TaggingRequests;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.tagging.TaggingResponse;
import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuDownloader;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkRequestFactories.TaggingFactory;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.collect.Multimaps;
import com.renvivel.thirdparty.com.google.common.collect.Sets;
import com.renvivel.thirdparty.com.google.common.util.concurrent.Uninterruptibles;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposable;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposables;
import com.renvivel.thirdparty.io.reactivex.internal.functions.Functions;
import com.renvivel.thirdparty.io.reactivex.internal.observers.CallbackCompletableObserver;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The class to handle tag-related operations, such as syncing server.
 */
@Keep
@KeepPublicClassMembers
public final class TagHandler {

  /**
   * One running sync shared by every caller that joins it: the cancelable that stops it, the
   * publisher that fans progress out to each subscribed SyncServerCallback, and the cached
   * completable that all result subscriptions attach to.
   */
  static class SyncingTask {
    final DownloadTaskCancelable cancelable;
    final EventPublisher publisher;
    final Completable completable;
    final Disposable disposable;

    SyncingTask(DownloadTaskCancelable cancelable, EventPublisher publisher, Completable completable) {
      this.cancelable = cancelable;
      this.completable = completable;
      this.publisher = publisher;

      // Disposing this cancels the whole sync through the cancelable; startSyncServer adds it to
      // PerfectLib.taskDisposables.
      disposable = Disposables.fromAction(cancelable::cancel);
    }
  }

  /**
   * The sync in progress, or null; installed by getSyncingTask with compareAndSet and reset to
   * null by the completable's completion and disposal hooks. clearAll and startSyncServer read it
   * to keep the two operations apart.
   */
  final AtomicReference<SyncingTask> syncingTask = new AtomicReference<>();
  /**
   * The clear-all in progress, or null; installed by getClearAllCompletable and reset in its
   * doFinally, so it is emptied after both success and error.
   */
  final AtomicReference<Completable> clearAllTask = new AtomicReference<>();

  /** {@link TagHandler#listGroups} 's callback. */
  @Keep
  @KeepPublicClassMembers
  public interface ListGroupsCallback {
    void onSuccess(List<TagGroup> tagGroups);

    void onFailure(Throwable error);
  }

  /** {@link TagHandler#listTags} 's callback. */
  @Keep
  @KeepPublicClassMembers
  public interface ListTagsCallback {
    void onSuccess(List<Tag> tags);

    void onFailure(Throwable error);
  }

  /**
   * Result callback of {@link TagHandler#syncServer}.
   */
  @Keep
  @KeepPublicClassMembers
  public interface SyncServerCallback extends EventPublisher.Subscriber {
    void onSuccess();

    void onFailure(Throwable error);

    /**
     * Receives the combined progress of both sources: SKU values are scaled into 0 to 0.49 and
     * LOOK values into 0.5 to 1.0 by getSyncingTask, and since both run at once their calls
     * interleave.
     */
    void progress(double progress);
  }

  @Keep
  @KeepPublicClassMembers
  public interface ListGuidsCallback {
    void onSuccess(List<String> guids);

    void onFailure(Throwable error);
  }

  @Keep
  @KeepPublicClassMembers
  public interface ClearAllCallback {
    void onSuccess();

    void onFailure(Throwable t);
  }

  /**
   * Downloads one url to a file as a Single: the downloader is given a one-element request list at
   * LOW priority, its result list is mapped to its first file, and the future is awaited without
   * reacting to interrupts.
   */
  static Single<File> downloadToFile(String url, DownloadTaskCancelable cancelable) {
    final Callable<File> callable = () -> (File) Uninterruptibles.getUninterruptibly(
      ImageUrlResolver.downloadImages(Collections.singletonList(new ImageUrlResolver.DownloadRequest(url)),
        NetworkTaskManager.TaskPriority.LOW, cancelable)
        .map(files -> (File) files.get(0))
        .toFuture());

    // The blocking wait happens on ApplyEffectUtility.downloadScheduler when subscribed, so the
    // subscribing thread is not held during the download.
    return Single.fromCallable(callable).subscribeOn(ApplyEffectUtility.downloadScheduler);
  }

  private TagHandler() {
  }

  /**
   * Returns the one instance created by the Singleton holder on first access.
   */
  public static TagHandler getInstance() {
    return Singleton.instance;
  }

  /**
   * Builds the sync for one source: progress 0, then for SKU a product mask sync, then the digest
   * request; a 304 reply ends at progress 1.0, any other reply goes through syncFromResponse, and
   * for SKU the product mappings are updated last. Nothing runs until the returned Completable is
   * subscribed.
   */
  static Completable syncServerByType(Type type, DownloadTaskCancelable cancelable, ProgressCallback progressCallback) {
    Objects.requireNonNull(type);
    Objects.requireNonNull(cancelable);
    Objects.requireNonNull(progressCallback);

    Log.info("TagHandler", "[syncServerByType] start. type=" + type);

    // The image source is read once when the pipeline is built, not when it is subscribed.
    final boolean ifFileSource = PerfectLib.configuration.imageSource == Configuration.ImageSource.FILE;

    // Deferred so the initial progress report and the SKU mask sync happen at subscription time
    // rather than when the pipeline is built.
    return Completable.defer(() -> {
        PfCommons.runOnMainThread(() -> progressCallback.onProgress(0.0));
        return type == Type.SKU ? ProductMaskHelper.syncServer() : Completable.complete();
      })
      .andThen(Single.defer(() -> getMessageDigestSource(type)))
      .flatMapCompletable(result -> {
        // The request source is untyped, so its result is cast here; the status code decides
        // whether there is new data.
        final RequestTask.Response response = (RequestTask.Response) result;

        // 304: the server data is the same as the last synced one
        if (response.getStatusCode() == 304) {
          Log.info("TagHandler", "[syncServer] type=" + type + " up-to-date");
          PfCommons.runOnMainThread(() -> progressCallback.onProgress(1.0));
          return Completable.complete();
        }

        // Cancellation is checked before the costly conversion and download work; it throws when
        // canceled, which fails this Completable.
        cancelable.throwIfCanceled();
        PfCommons.runOnMainThread(() -> progressCallback.onProgress(0.1));
        // Any reply other than 304 must carry a TaggingResponse; a null result throws and fails
        // the sync.
        return syncFromResponse(type, cancelable, progressCallback, ifFileSource,
          (TaggingResponse) Objects.requireNonNull(response.getResult()));
      })

      .andThen(Completable.defer(() -> type == Type.SKU ? ProductMappingUtility.updateProductMappings(type.tagValues) : Completable.complete()))
      .doOnError(e -> Log.d("TagHandler", "[syncServerByType] failed. type=" + type, e))
      .doFinally(() -> Log.info("TagHandler", "[syncServerByType] end. type=" + type));
  }

  /**
   * Flattens the response into three row lists, then merges one observable per tag image into a
   * list and writes everything in insertSyncResult once every image task has succeeded. Progress
   * moves from 0.2 here through 0.2 to 0.79 during downloads.
   */
  static Completable syncFromResponse(final Type type, final DownloadTaskCancelable cancelable, final ProgressCallback progressCallback, boolean useLocalFiles, TaggingResponse taggingResponse) {
    final TaggingResponse.TagResult payload = taggingResponse.getResult();

    final List<GenericTagGroup> groupContainer = Collections.synchronizedList(new ArrayList<GenericTagGroup>());
    final List<GenericTag> tagContainer = Collections.synchronizedList(new ArrayList<GenericTag>());
    final List<GenericTagGuid> guidContainer = Collections.synchronizedList(new ArrayList<GenericTagGuid>());

    convertResponseToDbInfos(cancelable, payload, groupContainer, tagContainer, guidContainer);

    PfCommons.runOnMainThread(() -> progressCallback.onProgress(0.2));

    // merge subscribes every image task at once and toList waits for all of them; one failed
    // download fails the sync before insertSyncResult runs, so no rows are written. With no tags
    // the list is empty and the insert still runs, which deletes this source's old rows.
    return Observable.merge(downloadImages(type, cancelable, progressCallback, useLocalFiles, tagContainer)).toList()
      .doOnSuccess(downloadedImages -> insertSyncResult(progressCallback, type, tagContainer, groupContainer, guidContainer, taggingResponse, downloadedImages))
      .ignoreElement();
  }

  /**
   * Writes a sync's results: progress 0.8, then one transaction that records images and replaces
   * this source's rows, progress 0.9, then file deletion, then the digest, then 1.0. The digest is
   * stored last, so if an earlier step throws, the old digest stays and the next sync does not get
   * a 304 for data that was never written.
   */
  static void insertSyncResult(ProgressCallback progressCallback, Type type, List<GenericTag> tagContainer, List<GenericTagGroup> groupContainer, List<GenericTagGuid> guidContainer, TaggingResponse taggingResponse, Iterable<DownloadImageInfo.Builder> downloadedImages) {
    PfCommons.runOnMainThread(() -> progressCallback.onProgress(0.8));

    // Filled inside the transaction lambda and read only after runInTransaction returns, so files
    // are deleted only after that call has come back.
    final Collection<String> obsoleteFiles = new ArrayList<>();

    Log.info("TagHandler", "[insertToDb] start");
    final SQLiteDatabase database = YMKDatabase.getWritableDatabase2();
    DbUtility.runInTransaction(database, () -> {
      Log.info("TagHandler", "[insertToDb] enter transaction");
      // Must run before the tag rows are deleted below, because collectOrphanedUrls reads this
      // source's existing tag ids from the tag table to find tags the server dropped.
      obsoleteFiles.addAll(collectOrphanedUrls(database, type, tagContainer, downloadedImages));

      final GenericTagGroupDao groupDao = GenericTagGroupDao.instance;
      // Each table is replaced per source: all rows whose type is one of this source's tag values
      // are deleted and the new rows inserted, so a SKU sync leaves LOOK rows alone and the
      // reverse.
      groupDao.deleteByTypes(database, type.tagValues);
      groupDao.insertAll(database, groupContainer);

      final GenericTagDao tagDao = GenericTagDao.instance;
      tagDao.deleteByTypes(database, type.tagValues);
      tagDao.insertAll(database, tagContainer);

      final GenericTagGuidDao guidDao = GenericTagGuidDao.instance;
      guidDao.deleteByTypes(database, type.tagValues);
      guidDao.insertAll(database, guidContainer);
      Log.info("TagHandler", "[insertToDb] exit transaction");
    });
    Log.info("TagHandler", "[insertToDb] end");

    PfCommons.runOnMainThread(() -> progressCallback.onProgress(0.9));

    Log.info("TagHandler", "[deleteUnusedImages] start");
    for (final String filePath : obsoleteFiles) {
      // Null or empty paths are skipped, since no file exists for them.
      if (!TextUtils.isEmpty(filePath)) {
        FileUtils.deleteRecursive(new File(filePath));
      }
    }
    Log.info("TagHandler", "[deleteUnusedImages] end");

    Log.info("TagHandler", "[updateMessageDigest] start");
    // Saving the digest lets the next request for this type send it, so an unchanged server reply
    // can come back as 304.
    Preferences.setMessageDigest(type, taggingResponse.getMessageDigest());
    Log.info("TagHandler", "[updateMessageDigest] end");

    PfCommons.runOnMainThread(() -> progressCallback.onProgress(1.0));
  }

  /**
   * Looks up product mapping rows for the given guids and returns their shade ids, skipping empty
   * ones; the result holds shade ids, not guids, and listGuids returns it in place of the guids
   * when filtering is on.
   */
  static List<String> getNonEmptyTexts(final List<String> textIds) {
    final ImmutableList.Builder<String> textContexts = ImmutableList.builder();
    for (final ProductMappingDatabase.ProductMappingRow db : ProductMappingDatabase.getInstance().findBySkuItemGuids(textIds)) {
      final String shadeId = db.getShadetId();

      if (!TextUtils.isEmpty(shadeId)) {
        textContexts.add(shadeId);
      }
    }

    return textContexts.build();
  }

  /**
   * Walks type, then group, then tag, then guid, adding one row per level. For example, one type
   * with group 5 holding tag 7 with guids [a, b] and guid3Ds [b] gives one group row, one tag row
   * with tagGroupId 5, and two guid rows whose threeD flag is false for a and true for b.
   */
  private static void convertResponseToDbInfos(DownloadTaskCancelable cancelable, TaggingResponse.TagResult payload, Collection<GenericTagGroup> groupContainer, Collection<GenericTag> tagContainer, Collection<GenericTagGuid> guidContainer) {
    Log.info("TagHandler", "[convertResponseToDbInfos] start");

    final TaggingResponse.TagResult.TagInfo payloadMeta = payload.getInfo();
    for (final TaggingResponse.TagResult.TagType group : payload.getTypes()) {
      final String groupType = group.getType();
      final List<String> specificThreeDItems = group.getGuid3Ds();

      for (final TaggingResponse.TagResult.TagType.TagGroup item : group.getTagGroups()) {
        final GenericTagGroup groupInfo = GenericTagGroup.builder().setType(groupType).setId(item.getId())
          .setName(item.getName()).setFreeTag(item.isFreeTag())
          .build();

        groupContainer.add(groupInfo);

        for (final TaggingResponse.TagResult.TagType.TagGroup.Tag option : item.getTags()) {
          final GenericTag tagInfo = GenericTag.builder().setType(groupType).setId(option.getId()).setName(option.getName()).setImgUrl(option.getImgURL()).setTagGroupId(item.getId())
            .build();
          tagContainer.add(tagInfo);

          final List<String> textIds = option.getGuids();
          for (final String textId : textIds) {
            // The sub type comes from the payload's info section; a guid with no entry gets an
            // empty sub type.
            final String text = (String) payloadMeta.getSubType(textId).or("");
            final GenericTagGuid tagItem = GenericTagGuid.builder().setType(groupType).setSubType(text).setTagId(option.getId()).setThreeD(specificThreeDItems.contains(textId)).setGuid(textId)
              .build();
            guidContainer.add(tagItem);
          }
        }
      }

      // Cancellation is checked once per type, so a cancel takes effect only after the current
      // type is fully converted.
      cancelable.throwIfCanceled();
    }

    Log.info("TagHandler", "[convertResponseToDbInfos] end");
  }

  /**
   * Filtering by product mapping applies to every tag type except LOOK, and only when the flag is
   * true; callers pass ProductMappingUtility.isEnabled().
   */
  static boolean isFilterEnabled(final TagType tagType, final boolean sourceParam) {
    return tagType != TagType.LOOK && sourceParam;
  }

  /** Whether the group has at least one tag with guids to show. */
  static boolean groupHasGuids(final TagType tagType, final boolean mcSdkEnabled, final GenericTagGroup groupInfo) {
    // Returns true at the first tag of the group that has guids and, when filtering is on, at
    // least one non-empty shade id; each tag costs its own guid queries, so large groups mean many
    // reads.
    final SQLiteDatabase db = YMKDatabase.getReadableDatabase2();
    final String groupId = Long.toString(groupInfo.getId());
    for (final GenericTag tagInfo : GenericTagDao.instance.getByTypeAndGroupId(db, tagType.featureType, groupId)) {
      final List<String> guids = getGenericTagGuids(tagType, Long.toString(tagInfo.getId()));
      if (!guids.isEmpty() && (!isFilterEnabled(tagType, mcSdkEnabled) || !getNonEmptyTexts(guids).isEmpty())) {
        return true;
      }
    }
    return false;
  }

  /** Whether the tag has guids to show. */
  static boolean tagHasGuids(final TagType tagType, final boolean mcSdkEnabled, final GenericTag tagInfo) {
    // When filtering is on, the answer depends only on whether any guid maps to a non-empty shade
    // id; otherwise on whether any guid survived getGenericTagGuids.
    final List<String> guids = getGenericTagGuids(tagType, Long.toString(tagInfo.getId()));
    if (isFilterEnabled(tagType, mcSdkEnabled)) {
      return !getNonEmptyTexts(guids).isEmpty();
    }
    return !guids.isEmpty();
  }

  /**
   * Returns the running clear-all task, or a new shared one if none is running.
   */
  private Completable getClearAllCompletable() {
    // A fresh cached Completable is built on every call, but it runs only if it wins the slot;
    // losers are never subscribed, and fromAction does nothing until subscription. cache makes the
    // clear run once and replays its result to every caller, and doFinally empties the slot so the
    // next call starts a new run.
    final Completable clearAllSource =
      Completable.fromAction(TagHandler::clearAllTagData).subscribeOn(Schedulers.io())

        .doFinally(() -> clearAllTask.set(null))
        .cache()
      ;

    // Retries when another thread changes the slot between the read and compareAndSet; it ends by
    // either returning the installed task or installing this one.
    for (; ; ) {
      Completable clearAllTask = this.clearAllTask.get();

      if (clearAllTask != null) {
        return clearAllTask;
      }

      if (this.clearAllTask.compareAndSet(null, clearAllSource)) {
        return clearAllSource;
      }
    }
  }

  /**
   * Deletes every group, tag and guid row plus all TAG_SKU and TAG_LOOK image records in one
   * transaction, then clears the stored digests, then deletes the image files. The paths go into a
   * HashSet so a file shared by several records is deleted once.
   */
  static void clearAllTagData() {
    final SQLiteDatabase mSqLiteDatabase = YMKDatabase.getWritableDatabase2();
    final Collection<String> filesPath = new HashSet<>();
    DbUtility.runInTransaction(mSqLiteDatabase, () -> {
      GenericTagGroupDao.instance.deleteAll(YMKDatabase.getReadableDatabase2());
      GenericTagDao.instance.deleteAll(YMKDatabase.getReadableDatabase2());
      GenericTagGuidDao.instance.deleteAll(YMKDatabase.getReadableDatabase2());

      final DownloadImageDao downloadImageDao = DownloadImageDao.INSTANCE;
      final DownloadImageDao.DownloadImageType skuType = DownloadImageDao.DownloadImageType.TAG_SKU;
      // Paths are read before their records are deleted, as nothing could find them afterwards.
      filesPath.addAll(downloadImageDao.getPathsByType(mSqLiteDatabase, skuType));
      final DownloadImageDao.DownloadImageType lookType = DownloadImageDao.DownloadImageType.TAG_LOOK;
      filesPath.addAll(downloadImageDao.getPathsByType(mSqLiteDatabase, lookType));
      downloadImageDao.deleteByType(mSqLiteDatabase, skuType);
      downloadImageDao.deleteByType(mSqLiteDatabase, lookType);
    });

    // Removes both stored digests, so the next sync request no longer carries the digest of data
    // that has just been deleted.
    Preferences.clear();

    for (final String s : filesPath) {
      if (!TextUtils.isEmpty(s)) {
        FileUtils.deleteRecursive(new File(s));
      }
    }
  }

  /**
   * Removes image records of tags that exist locally but not in the new response, stores the new
   * image records, and returns paths of removed records whose url no record uses anymore. Example:
   * local ids {1, 2, 3}, server ids {2, 3, 4}: tag 1's records are removed; if tag 4's new record
   * uses the same url, the file is kept, otherwise its path is returned.
   */
  static List<String> collectOrphanedUrls(SQLiteDatabase database, Type type, Iterable<GenericTag> tagContainer, Iterable<DownloadImageInfo.Builder> downloadImageInfoAndTagIdIterable) {
    // tag ids received from the server
    final Set<Long> allTagIdFromNet = Multimaps.index(tagContainer, tagInfo -> Objects.requireNonNull(tagInfo).getId()).keySet();

    // find obsolete tag (exist in db but not we received from net)
    final Set<Long> allTagIdInSqLite = new HashSet<>();
    for (final String tagValue : type.tagValues) {
      allTagIdInSqLite.addAll(GenericTagDao.instance.getIdsByType(YMKDatabase.getReadableDatabase2(), tagValue));
    }

    // Sets.filter returns a live view of the local ids; that set is not changed afterwards, so the
    // view stays the local ids missing from the server.
    final Set<Long> diffTags = Sets.filter(allTagIdInSqLite, tagId -> !allTagIdFromNet.contains(tagId));
    final Collection<DownloadImageInfo> obsoleteUrls = new ArrayList<>();

    // delete all obsolete records in DB
    for (final Long tagId : diffTags) {
      final String id = Long.toString(tagId.longValue());
      final DownloadImageDao downloadImageDao = DownloadImageDao.INSTANCE;
      // Records are read before the delete on the next line, as they are needed later for their
      // urls and paths.
      final List<DownloadImageInfo> urlInTag = downloadImageDao.getByReferenceId(database, id);
      downloadImageDao.deleteByReferenceId(database, id);
      obsoleteUrls.addAll(urlInTag);
    }

    // New records are stored before the url check below, so a url that a current tag still uses
    // counts as referenced and its file survives.
    for (final DownloadImageInfo.Builder downloadImageInfo : downloadImageInfoAndTagIdIterable) {
      DownloadImageDao.INSTANCE.insertOrReplace(database, downloadImageInfo.build());
    }

    // files whose url is no longer referenced by any record
    final List<String> obsoleteFiles = new ArrayList<>();
    for (final DownloadImageInfo download : obsoleteUrls) {
      // A path is returned only when no remaining record has the same url.
      if (DownloadImageDao.INSTANCE.getByUrl(database, download.getUrl()).isEmpty()) {
        obsoleteFiles.add(download.getPath());
      }
    }
    return obsoleteFiles;
  }

  /**
   * Builds one observable per distinct tag id with an image url; duplicate ids keep the last tag
   * seen. Each finished tag moves progress by 0.59 / totalTagSize from a base of 0.2, so with 4
   * tags the second one reports 2 * 0.59 / 4 + 0.2 = 0.495 and the last 0.79. With no tags the
   * loop never runs, so the division by zero size never happens.
   */
  private static List<Observable<DownloadImageInfo.Builder>> downloadImages(Type type, DownloadTaskCancelable cancelable, final ProgressCallback progressCallback, boolean ifFileSource, Iterable<GenericTag> tagContainer) {
    Log.info("TagHandler", "[downloadImages] start");
    final Map<Long, GenericTag> uniqueTags = new HashMap<>();

    for (final GenericTag tagInfo : tagContainer) {
      uniqueTags.put(tagInfo.getId(), tagInfo);
    }

    final Collection<GenericTag> tagsToDownload = uniqueTags.values();

    final int totalTagSize = tagsToDownload.size();
    final AtomicInteger progressCount = new AtomicInteger();

    final Map<String, DownloadImageInfo> urlMap = new HashMap<>();

    final List<Observable<DownloadImageInfo.Builder>> downloadTasks = new ArrayList<>();

    for (GenericTag tagInfo : tagsToDownload) {
      final String imgUrl = tagInfo.getImgUrl();

      // Tags without an image url count toward progress at once and get no image record.
      if (TextUtils.isEmpty(imgUrl)) {
        PfCommons.runOnMainThread(() -> progressCallback.onProgress(progressCount.incrementAndGet() * 0.59 / totalTagSize + 0.2));
        continue;
      }

      final DownloadImageInfo.Builder builder = new DownloadImageInfo.Builder().url(imgUrl).tagId(Long.toString(tagInfo.getId())).type(type.downloadType);
      final Single<DownloadImageInfo.Builder> downloadTask;

      // With a file source the image is either reused from an existing record or downloaded;
      // otherwise the record only carries the url, tag id and type, with no file.
      if (ifFileSource) {
        final Optional<DownloadImageInfo> urlMapOptional;

        // Only urls already recorded in the database are cached here; a new url shared by several
        // tags in one response is downloaded once per tag.
        if (urlMap.containsKey(imgUrl)) {
          urlMapOptional = Optional.of(Objects.requireNonNull(urlMap.get(imgUrl)));
        } else {
          final List<DownloadImageInfo> tasks = DownloadImageDao.INSTANCE.getByUrl(YMKDatabase.getReadableDatabase2(), imgUrl);

          if (!tasks.isEmpty()) {
            // The first matching record's path and size are reused, so the new tag points at the
            // same file.
            final DownloadImageInfo dailyTask = tasks.get(0);

            urlMapOptional = Optional.of(dailyTask);
            urlMap.put(imgUrl, dailyTask);
          } else {
            urlMapOptional = Optional.absent();
          }
        }

        if (urlMapOptional.isPresent()) {
          // reuse the file already downloaded for the same url
          final DownloadImageInfo downloadImageInfo = urlMapOptional.get();
          downloadTask = Single.just(builder.filePath(downloadImageInfo.getPath()).fileSize(downloadImageInfo.getSize()));
        } else {
          // The url passed through NetworkManager.getHeDomainString is what gets downloaded and
          // logged; the record itself keeps the original url.
          final String url = NetworkManager.getHeDomainString(imgUrl);

          downloadTask = downloadToFile(url, cancelable).map(file -> builder.filePath(file.getAbsolutePath()).fileSize(file.length()))
            .doOnSuccess(downloaded -> Log.info("TagHandler", "[downloadImage] Download success tagId=" + tagInfo.getId() + ", url=" + url))
            .doOnError(e -> Log.error("TagHandler", "[downloadImage] Download failed tagId=" + tagInfo.getId() + ", url=" + url, e));
        }
      } else {
        downloadTask = Single.just(builder);
      }

      // Progress moves only when a task succeeds, so a failed download leaves it where it was.
      downloadTasks.add(downloadTask.doOnSuccess(downloaded -> PfCommons.runOnMainThread(() -> progressCallback.onProgress(progressCount.incrementAndGet() * 0.59 / totalTagSize + 0.2)))
        .toObservable());
    }

    Log.info("TagHandler", "[downloadImages] end");
    return downloadTasks;
  }

  private SyncingTask getSyncingTask() {
    // A new cancelable, publisher and cached Completable are built on every call, but only the one
    // that wins the slot is used; the defer means the losers never start. Progress from SKU is
    // scaled by 0.49 and from LOOK by 0.5 then shifted by 0.5, so the two halves of the scale do
    // not overlap.
    final DownloadTaskCancelable newCancelable = new DownloadTaskCancelable("TagHandler#syncServer");
    final EventPublisher newPublisher = new EventPublisher();
    final Completable newCompletable =
      Completable.defer(() -> {
          // SKU reports the first half of the progress, LOOK the second half.
          final ProgressCallback skuProgress = progress -> newPublisher.publishOn(SyncServerCallback.class, callback -> callback.progress(progress * 0.49), CallingThread.ANY);
          final ProgressCallback lookProgress = progress -> newPublisher.publishOn(SyncServerCallback.class, callback -> callback.progress(progress * 0.5 + 0.5), CallingThread.ANY);
          // mergeArray runs both sources at once; an error in one fails the merged Completable and
          // disposes the other.
          return Completable.mergeArray(syncServerByType(Type.SKU, newCancelable, skuProgress), syncServerByType(Type.LOOK, newCancelable, lookProgress));
        })
        .subscribeOn(Schedulers.io())
        .doOnComplete(() -> syncingTask.set(null))
        .doOnDispose(() -> syncingTask.set(null))
        .cache()
      ;
    // Building the SyncingTask also creates the disposable that cancels through newCancelable.
    final SyncingTask newUpdatingInfo = new SyncingTask(newCancelable, newPublisher, newCompletable);

    // Same compare-and-set loop as getClearAllCompletable: return the running sync if there is
    // one, else try to install the new one and retry on losing the race.
    for (; ; ) {
      SyncingTask currentUpdatingInfo = syncingTask.get();
      if (currentUpdatingInfo != null) {
        return currentUpdatingInfo;
      }
      if (syncingTask.compareAndSet(null, newUpdatingInfo)) {
        return newUpdatingInfo;
      }
    }
  }

  /**
   * Stores one message digest per source under separate keys in database-backed preferences named
   * TagHandlerPreferences.
   */
  static final class Preferences {
    private static final BasicPreferences prefs =
      new BasicPreferences(DatabaseSharedPreferences.getInstance("TagHandlerPreferences"));

    private Preferences() {
    }

    static String getMessageDigest(final Type type) {
      Objects.requireNonNull(type);

      // Returns the digest stored for the type, or the default when none has been stored.
      return prefs.getString(type == Type.SKU ? "SKU_MESSAGE_DIGEST" : "LOOK_MESSAGE_DIGEST", "");
    }

    @SuppressLint("ApplySharedPref")
    static void setMessageDigest(final Type type, final String messageDigest) {
      Objects.requireNonNull(type);

      // commit writes synchronously, so the digest is saved before insertSyncResult reports
      // progress 1.0.
      prefs.edit().putString(type == Type.SKU ? "SKU_MESSAGE_DIGEST" : "LOOK_MESSAGE_DIGEST", messageDigest).commit();
    }

    static void clear() {
      prefs.clearAll();
    }
  }

  /**
   * Holder class: the instance is created when getInstance first reads this field.
   */
  private static final class Singleton {
    static final TagHandler instance = new TagHandler();
  }

  /**
   * Builds the tagging request for the type with the last stored digest; syncServerByType casts
   * its result to RequestTask.Response and treats status 304 as up-to-date.
   */
  static SingleSource getMessageDigestSource(Type type) throws Exception {
    final String messageDigestFromLastResult = Preferences.getMessageDigest(type);

    return new TaggingFactory(type.networkType, messageDigestFromLastResult).build();
  }

  /** 取得指定 {@link TagType} 和 tag 的 guid. */
  static List<String> getGenericTagGuids(TagType tagType, String tagId) {
    // Queries guid rows by feature type, sub type, tag id and the eyebrow flag. For selectable tag
    // types, each guid also needs a product mask row, which costs one query per guid; guids
    // without one are dropped.
    final SQLiteDatabase db = YMKDatabase.getReadableDatabase2();
    final boolean eyeBrow = isEyeBrowType(tagType);
    final List<GenericTagGuid> list =
      GenericTagGuidDao.instance.getByTypeAndId(
        db, tagType.featureType, tagType.subType, tagId, eyeBrow);

    final ImmutableList.Builder<String> guid = ImmutableList.builder();

    for (GenericTagGuid genericTagGuid : list) {
      if (tagType.selectable &&
        !ProductMaskInfoDao.instance.getProductMaskInfoByGuid(YMKDatabase.getReadableDatabase2(), genericTagGuid.getGuid()).isPresent()) {
        // skip SKUs without a product mask
        Log.info("TagHandler", "[getGenericTagGuids] Filter out SKU by product mask. skuGuid=" + genericTagGuid.getGuid());
        continue;
      }

      guid.add(genericTagGuid.getGuid());
    }

    return guid.build();
  }

  /**
   * True only when the tag type's feature type string equals the EYE_BROW feature type name.
   */
  static boolean isEyeBrowType(TagType tagType) {
    return SkuBeautyMode.FeatureType.EYE_BROW.toString().equals(tagType.featureType);
  }

  /**
   * Clears all synced tag data and downloaded tag images.
   */
  public void clearAll(final ClearAllCallback callback) {
    // Refuses with IllegalStateException while a sync is held, calling onFailure directly on the
    // calling thread; otherwise it joins any running clear-all and delivers its result on the main
    // thread.
    Objects.requireNonNullWithMessage(callback, "callback can't be null");

    if (syncingTask.get() != null) {
      callback.onFailure(new IllegalStateException("syncServer() is running"));
      return;
    }

    Log.info("TagHandler", "[clearAll] start");

    getClearAllCompletable().observeOn(AndroidSchedulers.mainThread())
      .subscribe(new CallbackCompletableObserver(e -> {
        Log.error("TagHandler", "[clearAll] failed", e);
        callback.onFailure(e);
      }, () -> {
        Log.info("TagHandler", "[clearAll] succeeded");
        callback.onSuccess();
      }));
  }

  /**
   * List all groups corresponding to the given {@code tagType}.
   */
  public void listGroups(final TagType tagType, final ListGroupsCallback callback) {
    Objects.requireNonNullWithMessage(tagType, "tagType can't be null");
    Objects.requireNonNullWithMessage(callback, "callback can't be null");

    if (tagType.isAvailable()) {
      PfCommons.runOnMainThread(() -> callback.onFailure(new UnsupportedOperationException("Doesn't have a valid license.")));
      return;
    }

    Log.info("TagHandler", "[listGroups] start");

    // The mapping flag is read once on the calling thread. On an io thread the groups of this
    // feature type are read, each is kept only if groupHasGuids finds something to show, and each
    // kept group becomes a TagGroup with its id as a string; the list is delivered on the main
    // thread.
    final boolean mMcSdkEnabled = ProductMappingUtility.isEnabled();

    final Disposable listGroupTask =
      Single.fromCallable(() -> GenericTagGroupDao.instance.getByType(YMKDatabase.getReadableDatabase2(), tagType.featureType)).subscribeOn(Schedulers.io()).flattenAsObservable(
        Functions.identity())
        .filter(groupInfo -> groupHasGuids(tagType, mMcSdkEnabled, groupInfo))
        .map(groupInfo -> TagGroup.builder().setTagGroupId(Long.toString(groupInfo.getId())).setName(groupInfo.getName()).setFreeTag(groupInfo.isFreeTag()).build())
        .toList().observeOn(
        AndroidSchedulers.mainThread())
        .subscribe(tagGroups -> {
          Log.info("TagHandler", "[listGroups] succeeded");
          callback.onSuccess(tagGroups);
        }, e -> {
          Log.info("TagHandler", "[listGroups] failed");
          callback.onFailure(e);
        });

    // Registered with PerfectLib.taskDisposables alongside the library's other tasks.
    PerfectLib.taskDisposables.add(listGroupTask);
  }

  /**
   * List all guids corresponding to the given {@code tagType} and {@code tagId}.
   */
  public void listGuids(final TagType tagType, final String tagId, final ListGuidsCallback callback) {
    Objects.requireNonNullWithMessage(tagType, "tagType can't be null");
    Objects.requireNonNullWithMessage(tagId, "tagId can't be null");
    Objects.requireNonNullWithMessage(callback, "callback can't be null");

    if (tagType.isAvailable()) {
      PfCommons.runOnMainThread(() -> callback.onFailure(new UnsupportedOperationException("Doesn't have a valid license.")));
      return;
    }

    Log.info("TagHandler", "[listGuids] start");

    // When filtering applies, the callback receives the shade ids from getNonEmptyTexts instead of
    // the guids.
    final boolean mMcSdkEnabled = ProductMappingUtility.isEnabled();

    final Disposable listGuidTask =
      Single.fromCallable(() -> getGenericTagGuids(tagType, tagId))
        .map(guids -> isFilterEnabled(tagType, mMcSdkEnabled) ? getNonEmptyTexts(guids) : guids)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(guids -> {
          Log.info("TagHandler", "[listGuids] succeeded");
          callback.onSuccess(guids);
        }, e -> {
          Log.info("TagHandler", "[listGuids] failed");
          callback.onFailure(e);
        });

    PerfectLib.taskDisposables.add(listGuidTask);
  }

  /**
   * List all children tag corresponding to the given {@code tagType} and {@code groupId}.
   */
  public void listTags(final TagType tagType, final String groupId, final ListTagsCallback callback) {
    Objects.requireNonNullWithMessage(tagType, "tagType can't be null");
    Objects.requireNonNullWithMessage(groupId, "groupId can't be null");
    Objects.requireNonNullWithMessage(callback, "callback can't be null");

    if (tagType.isAvailable()) {
      PfCommons.runOnMainThread(() -> callback.onFailure(new UnsupportedOperationException("Doesn't have a valid license.")));
      return;
    }

    Log.info("TagHandler", "[listTags] start");

    final boolean mMcSdkEnabled = ProductMappingUtility.isEnabled();
    // The image source is captured at call time and stored in every returned Tag, whose thumbnail
    // is the tag's raw image url.
    final Configuration.ImageSource imageSource = PerfectLib.configuration.imageSource;

    final Disposable listTagTask =
        Single.fromCallable(() -> GenericTagDao.instance.getByTypeAndGroupId(YMKDatabase.getReadableDatabase2(), tagType.featureType, groupId)).subscribeOn(Schedulers.io()).flattenAsObservable(
        Functions.identity())
        .filter(tagInfo -> tagHasGuids(tagType, mMcSdkEnabled, tagInfo))
        .map(tagInfo -> Tag.builder().setTagId(Long.toString(tagInfo.getId())).setName(tagInfo.getName()).setThumbnail(tagInfo.getImgUrl()).setImageSource(imageSource).build())
        .toList().observeOn(
        AndroidSchedulers.mainThread())
        .subscribe(tags -> {
          Log.info("TagHandler", "[listTags] succeeded");
          callback.onSuccess(tags);
        }, e -> {
          Log.info("TagHandler", "[listTags] failed");
          callback.onFailure(e);
        });

    PerfectLib.taskDisposables.add(listTagTask);
  }

  /**
   * Syncs the tag data and tag images from the server in the background.
   *
   * <p> The {@link SyncServerCallback} results are delivered on the main thread.
   *
   * @return a Cancelable to get the ability to cancel the syncing operation.
   */
  public Cancelable syncServer(final SyncServerCallback callback) {
    // Needs MAKEUP or HAIR_COLOR among the available functionalities. Joins a running sync or
    // starts one, subscribes the callback for progress, and delivers the result on the main
    // thread; errors of type SkipCallbackException are only logged. Failures before a sync is
    // joined return DownloadTaskCancelable.NOP.
    Objects.requireNonNullWithMessage(callback, "callback can't be null");

    if (!PerfectLib.availableFunctionalities.contains(Functionality.MAKEUP) &&
      !PerfectLib.availableFunctionalities.contains(Functionality.HAIR_COLOR)) {
      PfCommons.runOnMainThread(() -> callback.onFailure(new UnsupportedOperationException("Doesn't have a valid license.")));
      return DownloadTaskCancelable.NOP;
    }

    Log.info("TagHandler", "[syncServer] start");

    final SyncingTask updatingInfo;

    try {
      // startSyncServer throws while a clear-all is held; the error is reported on the main thread
      // instead of being thrown to the caller.
      updatingInfo = startSyncServer(callback);
    } catch (Throwable e) {
      PfCommons.runOnMainThread(() -> callback.onFailure(e));
      return DownloadTaskCancelable.NOP;
    }

    final Disposable callbackDisposable =
      updatingInfo.completable
        .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
          Log.info("TagHandler", "[syncServer] succeeded");
          callback.onSuccess();
        }, e -> {
          if (e instanceof SkipCallbackException) {
            Log.d("TagHandler", "[syncServer] canceled.", e);
          } else {
            Log.error("TagHandler", "[syncServer] failed.", e);
            callback.onFailure(InternalErrorRetriever.wrapNetworkError(e));
          }
        });

    // Cancelling the returned cancelable also disposes this caller's result subscription.
    updatingInfo.cancelable.addDisposables(callbackDisposable);

    return updatingInfo.cancelable;
  }

  private SyncingTask startSyncServer(final SyncServerCallback callback) {
    // Refuses while a clear-all is held; clearAll makes the matching check on syncingTask.
    if (clearAllTask.get() != null) {
      throw new IllegalStateException("clearAll() is running");
    }
    final SyncingTask updatingInfo = getSyncingTask();

    // The callback is subscribed to the shared publisher, so it receives the progress events
    // published by the sync it joins.
    updatingInfo.publisher.subscribe(SyncServerCallback.class, callback);

    // Canceling runs an action that unsubscribes SyncServerCallback.class from this sync's
    // publisher.
    updatingInfo.cancelable.addDisposables(
      Disposables.fromAction(() -> updatingInfo.publisher.unsubscribe(SyncServerCallback.class)));

    PerfectLib.taskDisposables.add(updatingInfo.disposable);

    return updatingInfo;
  }

  /**
   * Each source carries the request source, the type strings that select its rows in the tag
   * tables, and the image record type. SKU uses the feature type names from SkuDownloader; LOOK
   * uses the single value "look".
   */
  enum Type {
    SKU(
      TaggingRequests.TaggingSource.SKU, SkuDownloader.getFeatureTypeNames(),
      DownloadImageDao.DownloadImageType.TAG_SKU
    ),
    LOOK(
      TaggingRequests.TaggingSource.LOOK, Collections.singletonList("look"),
      DownloadImageDao.DownloadImageType.TAG_LOOK
    );

    final TaggingRequests.TaggingSource networkType;
    final List<String> tagValues;
    final DownloadImageDao.DownloadImageType downloadType;

    Type(TaggingRequests.TaggingSource networkType, List<String> tagValues, DownloadImageDao.DownloadImageType downloadType) {
      this.networkType = networkType;
      this.tagValues = tagValues;
      this.downloadType = downloadType;
    }
  }

  static Completable startSync(ProgressCallback progressCallback, Type type) {
    // Same as the first deferred step of syncServerByType: progress 0, then a product mask sync
    // only for SKU.
    PfCommons.runOnMainThread(() -> progressCallback.onProgress(0.0));
    return type == Type.SKU ? ProductMaskHelper.syncServer() : Completable.complete();
  }

  static Completable syncFromDigestResponse(Type type, ProgressCallback progressCallback, DownloadTaskCancelable cancelable, boolean ifFileSource, RequestTask.Response response) {
    // Same as the response step of syncServerByType: a 304 ends at progress 1.0; otherwise it
    // checks cancellation, reports 0.1 and converts the non-null result.
    if (response.getStatusCode() == 304) {
      Log.info("TagHandler", "[syncServer] type=" + type + " up-to-date");
      PfCommons.runOnMainThread(() -> progressCallback.onProgress(1.0));
      return Completable.complete();
    }
    cancelable.throwIfCanceled();
    PfCommons.runOnMainThread(() -> progressCallback.onProgress(0.1));
    return syncFromResponse(type, cancelable, progressCallback, ifFileSource,
      (TaggingResponse) Objects.requireNonNull(response.getResult()));
  }

  static Completable syncAll(EventPublisher publisher, DownloadTaskCancelable cancelable) {
    // Runs both sources at once like getSyncingTask, with progress callbacks built from the given
    // publisher.
    final ProgressCallback skuProgress = TagHandlerLambda56.create(publisher);
    final ProgressCallback lookProgress = TagHandlerLambda57.create(publisher);
    return Completable.mergeArray(syncServerByType(Type.SKU, cancelable, skuProgress), syncServerByType(Type.LOOK, cancelable, lookProgress));
  }

  static void clearTagTables(Collection<String> filesPath, SQLiteDatabase database) {
    // Same work as the transaction body of clearAllTagData, but it opens no transaction itself;
    // callers wrap it in one to keep the deletes together.
    GenericTagGroupDao.instance.deleteAll(YMKDatabase.getReadableDatabase2());
    GenericTagDao.instance.deleteAll(YMKDatabase.getReadableDatabase2());
    GenericTagGuidDao.instance.deleteAll(YMKDatabase.getReadableDatabase2());

    final DownloadImageDao downloadImageDao = DownloadImageDao.INSTANCE;
    final DownloadImageDao.DownloadImageType skuType = DownloadImageDao.DownloadImageType.TAG_SKU;
    filesPath.addAll(downloadImageDao.getPathsByType(database, skuType));
    final DownloadImageDao.DownloadImageType lookType = DownloadImageDao.DownloadImageType.TAG_LOOK;
    filesPath.addAll(downloadImageDao.getPathsByType(database, lookType));
    downloadImageDao.deleteByType(database, skuType);
    downloadImageDao.deleteByType(database, lookType);
  }

  static void insertToDb(Collection<String> obsoleteFiles, SQLiteDatabase database, Type type, List<GenericTag> tagContainer,
                         Iterable<DownloadImageInfo.Builder> downloadedImages, List<GenericTagGroup> groupContainer, List<GenericTagGuid> guidContainer) {
    // Same work as the transaction body of insertSyncResult, with no transaction of its own;
    // orphans are collected before the tag rows are deleted, for the same reason.
    Log.info("TagHandler", "[insertToDb] enter transaction");
    obsoleteFiles.addAll(collectOrphanedUrls(database, type, tagContainer, downloadedImages));
    GenericTagGroupDao.instance.deleteByTypes(database, type.tagValues);
    GenericTagGroupDao.instance.insertAll(database, groupContainer);
    GenericTagDao.instance.deleteByTypes(database, type.tagValues);
    GenericTagDao.instance.insertAll(database, tagContainer);
    GenericTagGuidDao.instance.deleteByTypes(database, type.tagValues);
    GenericTagGuidDao.instance.insertAll(database, guidContainer);
    Log.info("TagHandler", "[insertToDb] exit transaction");
  }

  static void onSyncFailed(SyncServerCallback callback, Throwable e) {
    // Same handling as the error branch in syncServer: SkipCallbackException is only logged, any
    // other error reaches the callback after InternalErrorRetriever.wrapNetworkError.
    if (e instanceof SkipCallbackException) {
      Log.d("TagHandler", "[syncServer] canceled.", e);
    } else {
      Log.error("TagHandler", "[syncServer] failed.", e);
      callback.onFailure(InternalErrorRetriever.wrapNetworkError(e));
    }
  }
}
