/*
 * Fetches looks and skus under three cache strategies and turns a stored sku into an ApplySkuInfo
 * that says what to apply and with which colors. Look requests resolve metadata, download on the
 * shared pool and read the stored look back. Sku requests query metadata, drop up-to-date records,
 * download components in parallel and insert the result. Background refreshes are registered as
 * disposables on LookHandler or SkuHandler, which must exist until clearSkuAndLookHandlers
 * releases them. Guid resolution falls back through sku items, pattern/palette records and
 * sub-palette keys, and the fill methods copy stored pattern, palette and color values into a
 * payload builder.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.guava.predicate.StringPredicates;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.ProgressCallback;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.exceptions.LookNotFoundException;
import com.renvivel.perfectlib.exceptions.LookNotSupportedException;
import com.renvivel.perfectlib.exceptions.SkuNotFoundException;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.FaceContourSettingHelper;
import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.BlushPayload;
import com.renvivel.perfectlib.makeupcam.camera.FaceContourPayload;
import com.renvivel.perfectlib.makeupcam.camera.LipLinerPayload;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.core.camera.panel.LookDownloadFactory;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyDao;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItemDao;
import com.renvivel.perfectlib.core.database.ymk.palette.Palette;
import com.renvivel.perfectlib.core.database.ymk.palette.PaletteDao;
import com.renvivel.perfectlib.core.database.ymk.palette.PaletteQuery;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfo;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfoDao;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuDao;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuItem;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuItemDao;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetEntity;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetItem;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetSupportedPattern;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetSupportedPattern.SkuSetRecord;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.GetProductGuidBySkuGuidResponse;
import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuDownloader;
import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuQueryResult;
import com.renvivel.perfectlib.ph.template.BeautyModeChecks;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ph.template.PatternTemplate;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ph.unit.sku.SkuApplyUnit;
import com.renvivel.perfectlib.ph.unit.sku.SkuSetUnit;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkRequestFactories;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.template.TemplateConsts;
import com.renvivel.thirdparty.com.google.common.base.Joiner;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.base.Predicates;
import com.renvivel.thirdparty.com.google.common.collect.FluentIterable;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableSet;
import com.renvivel.thirdparty.com.google.common.collect.Iterables;
import com.renvivel.thirdparty.com.google.common.collect.Lists;
import com.renvivel.thirdparty.com.google.common.util.concurrent.Uninterruptibles;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Scheduler;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposable;
import com.renvivel.thirdparty.io.reactivex.internal.functions.Functions;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import j$.util.concurrent.ConcurrentHashMap;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * It's a utility to download looks, skus and to create {@link ApplySkuInfo} object.
 */
public final class ApplyEffectUtility {

    private static final String TAG = "ApplyEffectUtility";

    /**
     * Read once when the class loads. The pool sizes below are derived from it and never change
     * afterwards, even if the number of cores the runtime reports changes later.
     */
    private static final int availableProcessorCount = Runtime.getRuntime().availableProcessors();

    /**
     * Two threads per core, less one. With 4 cores this gives 7 threads, and with 1 core it gives
     * 1. It is never below 1, because availableProcessors returns at least 1.
     */
    private static final int maxThreadCount = availableProcessorCount * 2 - 1;

    /**
     * Used as the pool maximum. It equals the core size, so the pool has a fixed upper bound and
     * never adds threads beyond its core count.
     */
    private static final int threadPoolMaxSize = maxThreadCount;

    /**
     * Idle threads end after this many keepAliveTimeUnit units. Because core threads are allowed
     * to time out, this applies to every thread in the pool, not only to extra ones.
     */
    private static final long THREAD_POOL_KEEP_ALIVE = 30;

    private static final TimeUnit keepAliveTimeUnit = TimeUnit.SECONDS;

    /**
     * One executor shared by look downloads, sku component downloads and downloadSkuSets. It is
     * created once when the class loads, so all of these callers compete for the same threads and
     * queue.
     */
    private static final Executor downloadExecutor = createDownloadExecutor();

    /**
     * Scheduler view of downloadExecutor, used with subscribeOn so component and sku downloads run
     * on the pool and not on the subscribing thread.
     */
    static final Scheduler downloadScheduler = Schedulers.from(downloadExecutor);

    /**
     * Fixed set of three beauty modes, held in an ImmutableSet so it cannot be changed and can be
     * shared between threads.
     */
    static final Set<BeautyMode> exclusiveBeautyModes = ImmutableSet.of(
            BeautyMode.SKIN_SMOOTHER,
            BeautyMode.FACE_RESHAPE,
            BeautyMode.EYE_SIZE
    );

    /**
     * CACHE_FIRST_THEN_UPDATE for looks. A stored look is returned at once, and its refresh is
     * coordinated through a CacheStrategyDao row that acts as a per-look marker and can hold the
     * new metadata while the refresh runs.
     */
    static final class LookCacheFirstThenUpdateStrategy {

        /**
         * Only static members are used, so instances are not needed.
         */
        private LookCacheFirstThenUpdateStrategy() {
        }

        /**
         * The body is deferred, so the cache check and any database write happen at subscription
         * and not when the Single is built. With no stored look it downloads as a first request
         * under CACHE_FIRST_THEN_UPDATE. With a stored look the result is always that stored look,
         * whether or not an update was started.
         */
        static Single<YMKPrimitiveData.Look> newLookCacheFirstThenUpdateSingle(String lookGuid,
                                                                                Configuration.ImageSource imageSource,
                                                                                ProgressCallback progressCallback,
                                                                                DownloadTaskCancelable cancelable) {
            return Single.defer(() -> {
                Optional<YMKPrimitiveData.Look> cachedLook = ApplyEffectUtility.findLookIfDownloaded(lookGuid);
                // A downloaded look is always returned at once. An update is started only when no
                // cache record exists. isLookCached writes that record in the same transaction, so
                // only one update is started per look.
                if (cachedLook.isPresent()) {
                    Log.info("LookCacheFirstThenUpdateStrategy", "[newSingle] Look status checking. lookGuid=" + lookGuid);
                    if (isLookCached(lookGuid)) {
                        return Single.just(cachedLook.get());
                    }
                    // The update runs in the background under LookHandler, so it can be disposed
                    // when the SDK is released.
                    ApplyEffectUtility.registerLookDisposable(() -> subscribeLookUpdateTask(lookGuid, imageSource, cancelable));
                    return Single.just(cachedLook.get());
                }
                Log.info("LookCacheFirstThenUpdateStrategy", "[newSingle] Start downloading. lookGuid=" + lookGuid);
                // No stored look: the whole download runs in the foreground and reports progress
                // through the callback, unlike the background update, which takes no progress
                // callback.
                return ApplyEffectUtility.downloadLookByStrategy(lookGuid,
                        progressCallback,
                        DownloadCacheStrategy.CACHE_FIRST_THEN_UPDATE,
                        imageSource,
                        cancelable);
            });
        }

        /**
         * Queries the latest look metadata and updates the downloaded look when it is outdated.
         *
         * @return Returns {@link Disposable} object to cancel this update process later.
         */
        static Disposable subscribeLookUpdateTask(String lookGuid,
                                                  Configuration.ImageSource imageSource,
                                                  DownloadTaskCancelable cancelable) {
            // Only the first metadata item is used. An empty reply makes get(0) throw inside map,
            // which goes to the error handler below and deletes the record, so the look can be
            // checked again later.
            return LookHandler.queryLookMetadata(Collections.singletonList(lookGuid))
                    .map(items -> items.get(0))
                    .flatMap(lookMetadata -> startLookUpdateTask(lookGuid, imageSource, cancelable, lookMetadata))
                    .subscribe(result -> {
                                Log.info("LookCacheFirstThenUpdateStrategy", "[startLookUpdateTask] Look updated. lookGuid=" + lookGuid);
                                // On success the record is marked DOWNLOADED. On failure it is
                                // deleted so a later request can try again.
                                CacheStrategyDao.updateState(lookGuid, CacheStrategyDao.CacheState.DOWNLOADED);
                            },
                            error -> {
                                Log.error("LookCacheFirstThenUpdateStrategy", "[startLookUpdateTask] Update look failed. lookGuid=" + lookGuid, error);
                                CacheStrategyDao.deleteByGuid(lookGuid);
                            });
        }

        /**
         * Compares the server's lastModified with the value saved locally for this look. Example:
         * server 200 against saved 150 starts a LOW priority download; server 150 against saved
         * 150 deletes the record and emits the metadata unchanged. Either result is passed to the
         * success handler, which marks the row DOWNLOADED.
         */
        static SingleSource<?> startLookUpdateTask(String lookGuid,
                                                        Configuration.ImageSource imageSource,
                                                        DownloadTaskCancelable cancelable,
                                                        MakeupItem lookMetadata) {
            // A download happens only when the server copy is newer. An up-to-date look drops its
            // record.
            if (lookMetadata.getLastModified() > LookHandler.getLastModified(lookMetadata)) {
                // The record stores the new metadata while downloading, which updateDownloadedLook
                // can later use to finish the job.
                recordLookDownloading(lookGuid, lookMetadata);
                Log.info("LookCacheFirstThenUpdateStrategy", "[startLookUpdateTask] Updating outdated look. lookGuid=" + lookGuid);
                // The download is told not to save metadata, and no lastModified is saved here, so
                // the success handler only changes the row state. It runs at LOW priority with the
                // caller's image source and cancelable.
                return LookDownloadFactory.newDownloadTask(lookMetadata)
                        .setSaveMetadata(false)
                        .setCacheStrategy(DownloadCacheStrategy.CACHE_FIRST_THEN_UPDATE)
                        .setImageSource(imageSource)
                        .setCancelable(cancelable)
                        .setPriority(NetworkTaskManager.TaskPriority.LOW)
                        .build()
                        .observe()
                        .doOnSuccess(report -> {
                        });
            }
            Log.info("LookCacheFirstThenUpdateStrategy", "Look is up-to-date. lookGuid=" + lookGuid);
            CacheStrategyDao.deleteByGuid(lookGuid);
            return Single.just(lookMetadata);
        }

        /**
         * Returns true when a row for this guid already exists in any state, and otherwise writes
         * a DOWNLOADING row with empty JSON and returns false. Both steps run in one write
         * transaction, so of two concurrent callers for the same guid only the first sees false
         * and starts an update.
         */
        static boolean isLookCached(String lookGuid) {
            return (Boolean) DbUtility.callInTransaction(CacheStrategyDao.openWritableDatabase(), () -> {
                Optional<CacheStrategyDao.CacheStrategyRow> record = CacheStrategyDao.findByGuid(lookGuid);
                if (record.isPresent()) {
                    Log.info("LookCacheFirstThenUpdateStrategy", "Look is updating or updated. lookGuid=" + lookGuid
                            + ", state=" + record.get().state);
                    return Boolean.TRUE;
                }
                // The DOWNLOADING record is written within the same transaction as the check, so
                // that concurrent callers see it.
                recordLookDownloading(lookGuid, null);
                return Boolean.FALSE;
            });
        }

        /**
         * Finishes an update from a stored row: parse the saved metadata JSON, delete the old
         * look, download again under UPDATE_FIRST and block until it ends, then save lastModified
         * and the metadata. The row is deleted on every path, on parse failure, on download
         * failure and on success, so the guid is free for a later update.
         */
        static void updateDownloadedLook(CacheStrategyDao.CacheStrategyRow record,
                                         Configuration.ImageSource imageSource) {
            MakeupItem lookMetadata;
            try {
                // A row written by isLookCached holds an empty string, which is not valid JSON, so
                // such a row fails here and is only removed.
                lookMetadata = new MakeupItem(new JSONObject(record.jsonString));

            } catch (JSONException | ParseException error) {
                Log.error("LookCacheFirstThenUpdateStrategy", "[updateDownloadedLook] Parse JSON failed. row=" + record, error);

                // No valid information for this download item, clean record item
                CacheStrategyDao.deleteByGuid(record.guid);

                return;
            }

            Log.info("LookCacheFirstThenUpdateStrategy", "[updateDownloadedLook] MakeupItemMetadata parsed.");

            try {
                // Delete old look
                CacheCleaner.deleteById(record.guid, true);
                Log.info("LookCacheFirstThenUpdateStrategy", "[updateDownloadedLook] Old look deleted.");

                // Start download
                Uninterruptibles.getUninterruptibly(LookDownloadFactory.newDownloadTask(lookMetadata)
                        .setCacheStrategy(DownloadCacheStrategy.UPDATE_FIRST)
                        .setImageSource(imageSource)
                        .build()
                        .download(null));

                Log.info("LookCacheFirstThenUpdateStrategy", "[updateDownloadedLook] Look updated.");

                // Update look modified date.
                LookHandler.saveLastModified(lookMetadata);
                Log.info("LookCacheFirstThenUpdateStrategy", "[updateDownloadedLook] Modified date updated.");

                // Update new Look metadata.
                MakeupItemDao.insert(YMKDatabase.getWritableDatabase2(), lookMetadata.getMkId(), lookMetadata);
                Log.info("LookCacheFirstThenUpdateStrategy", "[updateDownloadedLook] MakeupItemMetadata updated.");

            } catch (Throwable error) {
                Log.error("LookCacheFirstThenUpdateStrategy", "[updateDownloadedLook] updateDownloadedLook failed.", error);

            } finally {
                CacheStrategyDao.deleteByGuid(record.guid);
                Log.info("LookCacheFirstThenUpdateStrategy", "[updateDownloadedLook] Record deleted.");
            }
        }

        /**
         * Writes or replaces the row for this guid as a LOOK in state DOWNLOADING. Null metadata
         * stores an empty JSON string, which updateDownloadedLook cannot parse and just deletes.
         */
        static void recordLookDownloading(String lookGuid, MakeupItem lookMetadata) {
            CacheStrategyDao.addOrUpdate(new CacheStrategyDao.CacheStrategyRow(
                    lookGuid,
                    CacheStrategyDao.CacheType.LOOK,
                    lookMetadata != null ? lookMetadata.getJson().toString() : "",
                    CacheStrategyDao.CacheState.DOWNLOADING
            ));
        }
    }

    /**
     * Validates the specified look status.
     */
    public static MakeupItem validateLook(MakeupItem item) {
        // NOT FOUND(1), NOT SUPPORTED(2)
        if (item.getStatusCode() == 1) {
            throw new LookNotFoundException("lookGuid=" + item.getGuid());
        }

        if (item.getStatusCode() == 2) {
            throw new LookNotSupportedException("lookGuid=" + item.getGuid());
        }

        // Any other status still needs a download URL. An empty or null URL is reported as not
        // found, with the status code in the message to tell it from a status-1 failure.
        if (TextUtils.isEmpty(item.getDownloadUrl())) {
            throw new LookNotFoundException("Empty URI. lookGuid=" + item.getGuid() + ", statusCode=" + item.getStatusCode());
        }

        // Returns the same item, so the method can be used directly inside a map step.
        return item;
    }

    /**
     * It's a info object for apply
     */
    public static class ApplySkuInfo {

        private final BeautyMode mode;

        private final String skuGuid;

        private final String skuItemGuid;

        private final String subItemGuid;

        private final String subSubItemGuid;

        private final String patternGuid;

        private final String paletteGuid;

        private final List<YMKPrimitiveData.MakeupColor> makeupColors;

        private final int radiusIntensity;

        public BeautyMode getBeautyMode() {
            return mode;
        }

        public String getSkuGuid() {
            return skuGuid;
        }

        public String getSubItemGuid() {
            return subItemGuid;
        }

        public String getSubSubItemGuid() {
            return subSubItemGuid;
        }

        public String getPatternGuid() {
            return patternGuid;
        }

        public String getPaletteGuid() {
            return paletteGuid;
        }

        public List<YMKPrimitiveData.MakeupColor> getMakeupColors() {
            return makeupColors;
        }

        public String getSkuItemGuid() {
            return skuItemGuid;
        }

        public int getRadiusIntensity() {
            return radiusIntensity;
        }

        private final String skuSetGuid;

        public String getSkuSetGuid() {
            return skuSetGuid;
        }

        /**
         * Same value as getSkuGuid. generateApplySkuInfo passes the product guid into the skuGuid
         * field, so both getters return it.
         */
        public String getProductGuid() {
            return skuGuid;
        }

        /**
         * Same value as getPatternGuid.
         */
        public String getStyleGuid() {
            return patternGuid;
        }

        /**
         * Same value as getSubItemGuid.
         */
        public String getSubPaletteGuid() {
            return subItemGuid;
        }

        /**
         * Reports the first color's intensity, or -1 when the list is empty, so callers can tell
         * "no colors" from a real intensity of 0.
         */
        public int getIntensity() {
            return makeupColors.isEmpty() ? -1 : makeupColors.get(0).getIntensity();
        }

        /**
         * Takes palette before pattern and skuItem after them, then forwards in the order the main
         * constructor expects, with an empty sku set guid. For example generateApplySkuInfo passes
         * product, palette, pattern, final sku item, final sub item and "" for the sub-sub item.
         */
        ApplySkuInfo(SkuEntity skuEntity,
                     BeautyMode mode,
                     String skuGuid,
                     String paletteGuid,
                     String patternGuid,
                     String skuItemGuid,
                     String subItemGuid,
                     String subSubItemGuid,
                     List<YMKPrimitiveData.MakeupColor> makeupColors,
                     int radiusIntensity) {

            this(
                    skuEntity,
                    mode,
                    skuGuid,
                    skuItemGuid,
                    subItemGuid,
                    subSubItemGuid,
                    patternGuid,
                    paletteGuid,
                    "",
                    makeupColors,
                    radiusIntensity
            );
        }

        /**
         * Sku set form: the guid argument is stored both as skuGuid and as skuSetGuid. Item,
         * sub-item, sub-sub-item, pattern and palette guids are empty strings and the radius
         * intensity is 0.
         */
        ApplySkuInfo(SkuEntity skuEntity,
                     BeautyMode mode,
                     String skuGuid,
                     List<YMKPrimitiveData.MakeupColor> makeupColors) {

            this(
                    skuEntity,
                    mode,
                    skuGuid, "", "", "", "", "", skuGuid,
                    makeupColors,
                    0
            );
        }

        /**
         * Main constructor. The color list is stored as given, not copied, so later changes to
         * that list or its colors show through getMakeupColors.
         */
        ApplySkuInfo(SkuEntity skuEntity,
                     BeautyMode mode,
                     String skuGuid,
                     String skuItemGuid,
                     String subItemGuid,
                     String subSubItemGuid,
                     String patternGuid,
                     String paletteGuid,
                     String skuSetGuid,
                     List<YMKPrimitiveData.MakeupColor> makeupColors,
                     int radiusIntensity) {

            this.mode = mode;
            this.skuSetGuid = skuSetGuid;
            this.skuGuid = skuGuid;
            this.skuItemGuid = skuItemGuid;
            this.subItemGuid = subItemGuid;
            this.subSubItemGuid = subSubItemGuid;
            this.patternGuid = patternGuid;
            this.paletteGuid = paletteGuid;
            this.makeupColors = makeupColors;
            this.radiusIntensity = radiusIntensity;
        }
    }

    /**
     * Expands sku sets into sku guids according to the strategy, then fetches each sku with the
     * same strategy. The result list follows completion order, not input order, because
     * flatMapSingle merges results as they finish. The first failed sku fails the whole Single.
     */
    static Single<List<SkuEntity>> downloadSkuSets(List<String> skuSetGuids,
                                                   DownloadCacheStrategy cacheStrategy,
                                                   Configuration.ImageSource imageSource,
                                                   DownloadTaskCancelable cancelable,
                                                   NetworkTaskManager.TaskPriority priority,
                                                   boolean deepDownload) {

        Log.info(TAG, "[downloadSkuSets] start");
        // Stream of sku guids to fetch. Under UPDATE_FIRST a sku that belongs to two sets appears
        // twice; the cache-first paths remove duplicates through a HashSet in relatedSkuGuids.
        Observable<String> skuGuidObservable;
        switch (cacheStrategy) {
            case CACHE_FIRST:
                Log.info(TAG, "[downloadSkuSets] CACHE_FIRST");
                skuGuidObservable = handleSkuSetCacheFirst(skuSetGuids, deepDownload, false);
                break;

            case UPDATE_FIRST:
                Log.info(TAG, "[downloadSkuSets] UPDATE_FIRST");

                // UPDATE_FIRST ignores the local cache and asks the server for every requested
                // set, syncing the replies to the database.
                skuGuidObservable = transformToRelatedSkuGuids(SkuSetUnit.queryAndSyncToDB(skuSetGuids, false));
                break;

            case CACHE_FIRST_THEN_UPDATE:
                Log.info(TAG, "[downloadSkuSets] CACHE_FIRST_THEN_UPDATE");

                skuGuidObservable = handleSkuSetCacheFirst(skuSetGuids, deepDownload, true);
                break;

            default:
                throw new IllegalArgumentException("[downloadSkuSets] Unsupported strategy=" + cacheStrategy);
        }

        // The skus are downloaded in parallel on the download pool. Each one blocks on its Future
        // inside the worker.
        return skuGuidObservable
                .flatMapSingle(skuGuid -> Single.fromCallable(() -> downloadSkuByDefaultStrategy(skuGuid, cacheStrategy, imageSource, cancelable, priority))
                        .map(Future::get)
                        .subscribeOn(downloadScheduler))
                .doOnComplete(() -> Log.info(TAG, "[downloadSkuSets] end"))
                .observeOn(Schedulers.io())
                .toList();
    }

    /**
     * Flattens the items of every returned set into one stream of sku guids, keeping duplicates. A
     * set with no items adds nothing, and an error in the query ends the stream with that error.
     */
    static Observable<String> transformToRelatedSkuGuids(Single<List<SkuSetCatalogResponse.SkuSet>> skuSetSingle) {
        Log.info(TAG, "[transformToRelatedSkuGuidObservable] start");

        return skuSetSingle
                .flattenAsObservable(Functions.identity())
                .flatMap(skuSet -> Observable.fromIterable(skuSet.getItems()))
                .map(item -> item.skuGuid)
                .doOnComplete(() -> Log.info(TAG, "[transformToRelatedSkuGuidObservable] end"));
    }

    /**
     * Splits the requested guids into cached sets and uncached guids before anything else, so only
     * the uncached ones are queried from the server.
     */
    private static Observable<String> handleSkuSetCacheFirst(List<String> skuSetGuids,
                                                             boolean deepDownload,
                                                             boolean cacheFirstThenUpdate) {
        Log.info(TAG, "[handleSkuSetCacheFirst] start, skuSetIds=" + skuSetGuids + " thenUpdate=" + cacheFirstThenUpdate);

        return querySkuSetsWithCache(skuSetGuids)
                .flatMapObservable(result -> relatedSkuGuids(deepDownload, cacheFirstThenUpdate, result));
    }

    /**
     * Merges guids from freshly queried sets with guids read from the items of cached sets and
     * collects them into a HashSet, so each sku appears once, in no fixed order. Runs inside
     * flatMapObservable, so the background registration happens at subscription. If SkuHandler is
     * gone, addSkuDisposable throws and the whole query fails.
     */
    static Observable<String> relatedSkuGuids(boolean deepDownload, boolean cacheFirstThenUpdate, Pair<Collection<SkuSetEntity>, List<String>> result) throws Exception {
        List<String> uncachedSkuSetGuids = result.second;
        Collection<SkuSetEntity> cachedSkuSets = result.first;
        // Only the uncached guids go to the server here; the cached sets are read from local data
        // below.
        Single<List<SkuSetCatalogResponse.SkuSet>> skuSetSingle = SkuSetUnit.queryAndSyncToDB(uncachedSkuSetGuids, false);
        // Guids of cached sets are read from locally stored set items, with no network access.
        Observable<String> cachedSkuGuids = Observable.fromIterable(cachedSkuSets)
                .flatMap(skuSet -> Observable.fromIterable(PanelDataCenter.SkuSetDataCenter.getSkuSetItems(skuSet.getSkuSetId())))
                .map(SkuSetItem::getSkuGuid);
        if (cacheFirstThenUpdate) {
            // Cached sets are returned at once. Their update check runs in the
            // background, tracked by SkuHandler so that release can dispose it.
            addSkuDisposable(() -> SkuCacheStrategyHelper.queryForCacheFirstThenUpdate(new ArrayList<>(cachedSkuSets))
                    .subscribeOn(Schedulers.io())
                    .doOnDispose(() -> Log.info(TAG, "[downloadSkuSets] queryForCacheFirstThenUpdate disposed"))
                    .subscribe(() -> Log.info(TAG, "[downloadSkuSets] queryForCacheFirstThenUpdate done"),
                            error -> Log.error(TAG, "[downloadSkuSets] queryForCacheFirstThenUpdate failed", error)));
        }
        return transformToRelatedSkuGuids(skuSetSingle)
                .mergeWith(cachedSkuGuids)
                .toList(HashSet::new)
                .flattenAsObservable(Functions.identity())
                .doOnComplete(() -> Log.info(TAG, "[handleSkuSetCacheFirst] end"));
    }

    /**
     * Runs the callable at once to start the work and keeps the returned Disposable in SkuHandler,
     * so releasing the handler can cancel it. Checked exceptions from the callable are rethrown
     * unchecked.
     */
    public static void addSkuDisposable(Callable<Disposable> skuDisposableCallable) {
        SkuHandler skuHandler = SkuHandler.getInstance();
        // Registering work after the SDK is released fails, rather than leaving the task
        // untracked.
        if (skuHandler == null) {
            throw new IllegalStateException("SkuHandler is null. SDK might be released.");
        }

        Disposable disposable;
        try {
            // The handler is checked before the callable runs, so no work is started that could
            // not be tracked.
            disposable = skuDisposableCallable.call();
        } catch (Throwable e) {
            throw Unchecked.asRuntime(e);
        }
        skuHandler.disposables.add(disposable);
    }

    /**
     * Chooses by local presence. A stored sku goes through the strategy switch, a missing one is
     * always downloaded whatever the strategy. checkInitialized and the database read run when
     * this is called, not when the Single is subscribed.
     */
    public static Single<SkuEntity> useSkuByCacheStrategy(String skuGuid,
                                                          DownloadCacheStrategy cacheStrategy,
                                                          Configuration.ImageSource imageSource,
                                                          DownloadTaskCancelable cancelable,
                                                          NetworkTaskManager.TaskPriority priority,
                                                          ProgressCallback progressCallback) {
        PerfectLib.checkInitialized();
        final Optional<SkuEntity> optionalSku = SkuDao.findBySkuGuid(YMKDatabase.getReadableDatabase2(), skuGuid);
        if (optionalSku.isPresent()) {
            Log.info(TAG, "[useSkuByCacheStrategy] Check sku download state. skuGuid=" + skuGuid);
            return useDownloadedSku(skuGuid,
                    optionalSku.get(),
                    cacheStrategy,
                    imageSource,
                    cancelable,
                    progressCallback);

        } else {
            Log.info(TAG, "[useSkuByCacheStrategy] Start download. skuGuid=" + skuGuid);
            // A missing sku is downloaded and then checked by validateSku, so the DEFAULT entity
            // becomes an error.
            return downloadSku(skuGuid, cancelable, priority, imageSource, progressCallback);
        }
    }

    /**
     * CACHE_FIRST returns the stored entity, UPDATE_FIRST waits for a metadata check and a
     * possible new download, and CACHE_FIRST_THEN_UPDATE returns the stored entity while a tracked
     * background task checks for updates.
     */
    private static Single<SkuEntity> useDownloadedSku(String skuGuid,
                                                      final SkuEntity skuEntity,
                                                      DownloadCacheStrategy cacheStrategy,
                                                      Configuration.ImageSource imageSource,
                                                      DownloadTaskCancelable cancelable,
                                                      ProgressCallback progressCallback) {
        Log.info(TAG, "[useSkuByCacheStrategy] Sku downloaded. skuGuid=" + skuGuid);
        Log.info(TAG, "[useSkuByCacheStrategy] CacheStrategy is " + cacheStrategy);
        switch (cacheStrategy) {
            case CACHE_FIRST:
                return Single.just(skuEntity);
            case UPDATE_FIRST:
                // The result waits for the server's metadata; the stored entity is returned only
                // if filterOutdatedSkus leaves it in the database.
                return downloadIfSkuUpdated(skuEntity, cancelable, imageSource, progressCallback);
            case CACHE_FIRST_THEN_UPDATE:
                // The cached sku is returned at once. The update runs tracked in the background
                // and does not affect the result.
                addSkuDisposable(() -> SkuCacheStrategyHelper
                        .downloadThenUpdateOnNextSdkInit(skuEntity, imageSource, cancelable)
                        .subscribe(updated -> Log.info(TAG, "downloadThenUpdateOnNextSdkInit task done, guid=" + skuEntity.getSkuGuid()),
                                error -> Log.warn(TAG, "downloadThenUpdateOnNextSdkInit failed, guid=" + skuEntity.getSkuGuid())));
                return Single.just(skuEntity);
            default:
                throw new IllegalArgumentException("Unknown strategy=" + cacheStrategy);
        }
    }

    /**
     * Downloads by guid and then validates. The DEFAULT entity is turned into an
     * IllegalArgumentException error by validateSku.
     */
    public static Single<SkuEntity> downloadSku(String skuGuid,
                                         DownloadTaskCancelable downloadTaskCancelable,
                                         NetworkTaskManager.TaskPriority taskPriority,
                                         Configuration.ImageSource imageSource,
                                         ProgressCallback progressCallback) {
        return downloadSkuBySkuGuid(skuGuid, downloadTaskCancelable, taskPriority, imageSource, progressCallback)
                .doOnSuccess(ApplyEffectUtility::validateSku);
    }

    private static Single<SkuEntity> downloadSkuBySkuGuid(String skuGuid,
                                                          DownloadTaskCancelable cancelable,
                                                          NetworkTaskManager.TaskPriority priority,
                                                          Configuration.ImageSource imageSource,
                                                          ProgressCallback progressCallback) {
        // An empty or null guid gives an error Single instead of throwing, so the caller sees it
        // on subscription.
        if (TextUtils.isEmpty(skuGuid)) {
            return Single.error(new IllegalArgumentException("Empty sku guid."));
        }
        return downloadSkuByProtocol(skuGuid, cancelable, priority, imageSource, progressCallback);
    }

    /**
     * Queries metadata, downloads every component in parallel on the pool, then inserts into the
     * database and reads the stored entity back. The callback is wrapped so every progress update
     * runs on the main thread, and null becomes the no-op callback.
     */
    private static Single<SkuEntity> downloadSkuByProtocol(final String skuGuid,
                                                           final DownloadTaskCancelable cancelable,
                                                           final NetworkTaskManager.TaskPriority priority,
                                                           final Configuration.ImageSource imageSource,
                                                           final ProgressCallback callback) {
        Log.info(TAG, "[downloadSkuByProtocolMethod] id=" + skuGuid);

        final ProgressCallback callback1 = wrapForMainThread(callback);

        return Observable.defer(() -> {
                    // 0 is reported before the metadata query, so the progress callback always
                    // starts from 0.
                    callback1.onProgress(0.0);
                    // Asks for this single guid with days 0. A sku that is already current is
                    // filtered out by querySkuMetadataObservable, so metadataList may be empty.
                    return querySkuMetadataObservable(Collections.singleton(skuGuid), 0);
                })
                .toList()
                .flatMap(metadataList -> downloadSkuComponents(imageSource, skuGuid, priority, cancelable, callback1, metadataList))
                .map(protocol -> insertSkuToDb(skuGuid, protocol));
    }

    static SingleSource<SkuDataForProtocol> downloadSkuComponents(Configuration.ImageSource imageSource,
                                                                          String skuGuid,
                                                                          NetworkTaskManager.TaskPriority priority,
                                                                          DownloadTaskCancelable cancelable,
                                                                          ProgressCallback callback,
                                                                          List<SkuRecord> metadataList) {
        Log.info(TAG, "[downloadSkuByProtocolMethod] metadataList.size=" + metadataList.size());
        // The metadata records and image source decide the components; a sku with none skips the
        // download.
        SkuDataForProtocol protocol = SkuDataForProtocol.create(metadataList, imageSource);
        // A sku with no components skips the download and goes straight to the database insert.
        if (protocol.components.isEmpty()) {
            return Single.just(protocol);
        }
        // Held as a double so incrementAndGet() / componentCount is a fractional division.
        // Example: with 4 components, completions report 0.25, 0.5, 0.75 and 1.0 in completion
        // order. Any failed component fails the whole sku before the insert.
        double componentCount = protocol.components.size();
        return Observable.fromIterable(protocol.components)
                .flatMapSingle(component -> component.download(skuGuid, priority, cancelable)
                        .toSingleDefault(component.getId())
                        .subscribeOn(downloadScheduler))
                .collectInto(new AtomicInteger(0), (downloadedCount, key) -> callback.onProgress(downloadedCount.incrementAndGet() / componentCount))
                .map(downloadedCount -> protocol);
    }

    /**
     * Writes the protocol data, then reads the entity back by guid so the result is the stored
     * form. orNull gives null when nothing was stored.
     */
    static SkuEntity insertSkuToDb(String skuGuid, SkuDataForProtocol protocol) throws Exception {
        Log.info(TAG, "[downloadSkuByProtocolMethod] insertToDb id=" + skuGuid);

        protocol.insertToDb();
        return SkuDao.findBySkuGuid(YMKDatabase.getReadableDatabase2(), skuGuid).orNull();
    }

    /**
     * The skus newest first, so the latest content is preloaded before older content.
     */
    static List<SkuRecord> sortSkus(List<SkuRecord> skus) {
        final List<SkuRecord> sorted = new ArrayList<>(skus);
        // Comparing right to left puts larger lastModified first, for example 300, 200, 100.
        // Long.compare avoids overflow. The input list is copied and left unchanged.
        Collections.sort(sorted, (left, right) -> Long.compare(right.getLastModified(), left.getLastModified()));
        return sorted;
    }

    /**
     * Used on download results and before sku item lookups, so guid resolution never starts from a
     * null entity or the DEFAULT placeholder.
     */
    private static void validateSku(SkuEntity skuEntity) {
        // INVALID_SKU is a sentinel that is handled like a missing sku.
        if (skuEntity == null || skuEntity == SkuEntity.DEFAULT) {
            throw new IllegalArgumentException("Invalid product");
        }
    }

    /**
     * Same as the three-argument form, with the io scheduler.
     */
    static Single<List<VtoSetting>> handleNoProductIdSettings(List<VtoSetting> settings, boolean withNetworkQuery) {
        return handleNoProductIdSettings(settings, withNetworkQuery, Schedulers.io());
    }

    /**
     * The body is deferred, so the database reads happen on the given scheduler at subscription. A
     * null scheduler runs them on whatever thread subscribes.
     */
    static Single<List<VtoSetting>> handleNoProductIdSettings(List<VtoSetting> settings,
                                                              boolean withNetworkQuery,
                                                              Scheduler scheduler) {
        Log.info(TAG, "[handleNoSkuGuidSettings] withNetworkQuery=" + withNetworkQuery);
        Single<List<VtoSetting>> single = Single.defer(() -> queryProductGuids(settings, withNetworkQuery));
        return scheduler != null ? single.subscribeOn(scheduler) : single;
    }

    /**
     * Builds a map from sku guid to product guid for settings that have only a sku guid, first
     * from stored sku items, then, when withNetworkQuery is true, from the server. Without the
     * network, unknown guids stay unmapped and applyProductGuids fails on them. A setting with
     * none of the three guids throws AssertionError.
     */
    static SingleSource<List<VtoSetting>> queryProductGuids(List<VtoSetting> settings, boolean withNetworkQuery) {
        Log.info(TAG, "[handleNoProductIdSettings] start");
        // Shared by the local pass and the server batches, which add their products into this same
        // map.
        Map<String, String> productGuids = new ConcurrentHashMap<>();
        List<String> skuGuidsNeedQueryServer = new ArrayList<>();
        for (VtoSetting setting : settings) {
            // Settings that already have a sku set or product guid need no lookup.
            if (!TextUtils.isEmpty(setting.skuSetGuid) || !TextUtils.isEmpty(setting.productGuid)) {
                continue;
            }
            if (TextUtils.isEmpty(setting.skuGuid)) {
                throw new AssertionError("Setting already validate in VtoSetting#Builder. vtoSetting=" + setting);
            }
            // The local sku item database is checked first. Only misses go to the server.
            Optional<SkuItem> skuItem = SkuItemDao.getByItemGuid(YMKDatabase.getReadableDatabase2(), setting.skuGuid);
            if (skuItem.isPresent()) {
                // The setting's skuGuid names a sku item, and the item's getSkuGuid is its product
                // guid, so the map goes from item guid to product guid.
                productGuids.put(setting.skuGuid, skuItem.get().getSkuGuid());
                continue;
            }
            skuGuidsNeedQueryServer.add(setting.skuGuid);
        }
        Log.info(TAG, "[handleNoProductIdSettings] skuItemGuidsNeedQueryServer=" + Iterables.toString(skuGuidsNeedQueryServer));
        // Unknown guids are sent in batches of 30. Example: 65 unknown guids make three requests
        // of 30, 30 and 5. Any failed batch fails the whole result; with no unknown guids no
        // request is made.
        Single<Map<String, String>> productGuidSingle = withNetworkQuery
                ? Observable.fromIterable(Lists.partition(skuGuidsNeedQueryServer, 30))
                .flatMap(skuGuids -> new NetworkRequestFactories.SkuDetailListFactory(skuGuids)
                        .build()
                        .map(response -> checkedProducts(response))
                        .flattenAsObservable(Functions.identity()))
                .collectInto(productGuids, (map, product) -> map.put(product.getSkuGUID(), Objects.requireNonNull(product.getProductGUID())))
                : Single.just(productGuids);
        // Settings are rebuilt in their original order, whatever order the batches finished in.
        return productGuidSingle.map(map -> applyProductGuids(settings, map));
    }

    /**
     * Returns the reply's products unchanged after checking that each one has a product guid. An
     * empty product list passes the check.
     */
    static List<GetProductGuidBySkuGuidResponse.Product> checkedProducts(GetProductGuidBySkuGuidResponse response) throws Exception {
        List<GetProductGuidBySkuGuidResponse.Product> products = response.getProducts();
        for (GetProductGuidBySkuGuidResponse.Product product : products) {
            // One product with no guid fails the whole batch.
            if (TextUtils.isEmpty(product.getProductGUID())) {
                throw new IllegalArgumentException("Can't find product GUID for SKU GUID=" + product.getSkuGUID());
            }
        }
        Log.info(TAG, "[handleNoProductIdSettings] products=" + Iterables.toString(products));
        return products;
    }

    /**
     * Rebuilds the list in the same order, filling productGuid only for settings that have neither
     * a sku set guid nor a product guid; the others are kept as they are. The result is immutable.
     */
    static List<VtoSetting> applyProductGuids(List<VtoSetting> settings, Map<String, String> productGuids) {
        ImmutableList.Builder<VtoSetting> builder = ImmutableList.builder();
        for (VtoSetting setting : settings) {
            if (!TextUtils.isEmpty(setting.skuSetGuid)) {
                builder.add(setting);
                continue;
            }
            if (!TextUtils.isEmpty(setting.productGuid)) {
                builder.add(setting);
                continue;
            }
            if (TextUtils.isEmpty(setting.skuGuid)) {
                throw new AssertionError("Setting already validate in VtoSetting#Builder.");
            }
            String productGuid = productGuids.get(setting.skuGuid);
            // Every remaining setting must have been mapped. A sku missing here fails the whole
            // call.
            if (TextUtils.isEmpty(productGuid)) {
                throw new IllegalArgumentException("Can't find product GUID for SKU GUID=" + setting.skuGuid);
            }
            // A new setting is built from a copy of the old one, so the caller's setting is not
            // changed.
            builder.add(VtoSetting.builder(setting).setProductGuid(productGuid).build());
        }
        ImmutableList<VtoSetting> mappedResult = builder.build();
        Log.info(TAG, "[handleNoProductIdSettings] mappedResult=" + Iterables.toString(mappedResult));
        return mappedResult;
    }

    /**
     * An empty or null guid becomes an error Single instead of a thrown exception.
     */
    private static Single<List<MakeupItem>> queryLookMetadataSingle(String lookGuid) {
        if (!TextUtils.isEmpty(lookGuid)) {
            return LookHandler.queryLookMetadata(Collections.singletonList(lookGuid));
        } else {
            return Single.error(new IllegalArgumentException("Empty look guid."));
        }
    }

    /**
     * Queries metadata for one look, takes the first item whose guid matches, validates it and
     * downloads it. The first cancellation check runs when this is called, the later two run
     * inside the Single and become errors.
     */
    static SingleSource<YMKPrimitiveData.Look> downloadLookByStrategy(String lookGuid,
                                                                      ProgressCallback progressCallback,
                                                                      DownloadCacheStrategy cacheStrategy,
                                                                      Configuration.ImageSource imageSource,
                                                                      DownloadTaskCancelable cancelable) {
        // Cancellation is checked before the query, after it, and before the download, so a
        // cancelled request stops at the next step.
        cancelable.throwIfCanceled();
        return queryLookMetadataSingle(lookGuid)
                .map(items -> {
                    cancelable.throwIfCanceled();
                    for (MakeupItem item : items) {
                        // The reply must contain a valid item for this exact guid, or the look
                        // counts as not found.
                        if (!MakeupItem.isEmpty(item) && item.getGuid().equals(lookGuid)) {
                            // validateLook may still throw for a matching item with status 1 or 2
                            // or no URL. Later items in the reply are not tried.
                            return validateLook(item);
                        }
                    }
                    throw new LookNotFoundException("No guid matched!");
                })
                .flatMap(makeupItem -> {
                    cancelable.throwIfCanceled();
                    return downloadAndApplyLook(makeupItem, progressCallback, cacheStrategy, imageSource, cancelable);
                });
    }

    /**
     * Download look with prepared info.
     *
     * @return an instance of {@link Single} to do downloading sequentially and return the look.
     */
    static Single<YMKPrimitiveData.Look> downloadAndApplyLook(MakeupItem makeupItem,
                                                              ProgressCallback callback,
                                                              DownloadCacheStrategy cacheStrategy,
                                                              Configuration.ImageSource imageSource,
                                                              DownloadTaskCancelable cancelable) {

        // Also reached from updateLookIfOutdated, which makes no earlier cancellation check.
        cancelable.throwIfCanceled();

        // Progress reports go to the main thread, and the callback is called there without a null
        // check. After success the saved lastModified is updated, so later update checks see the
        // look as current, and the look is read back from templates.
        return LookDownloadFactory.newDownloadTask(makeupItem)
                .setCacheStrategy(cacheStrategy)
                .setImageSource(imageSource)
                .setCancelable(cancelable)
                .build()
                .observe(report -> PfCommons.runOnMainThread(() -> callback.onProgress(report.getProgress())), null)
                .doOnSuccess(report -> {
                })
                .doOnSuccess(report -> LookHandler.saveLastModified(makeupItem))
                .map(report -> TemplateHelper.getLook(makeupItem.getGuid()));
    }

    /**
     * Dispatches on the strategy. Each branch builds a deferred Single, so nothing is read or
     * downloaded until subscription.
     */
    static Single<YMKPrimitiveData.Look> getDownloadAndApplyLookSingle(String lookGuid,
                                                                       DownloadCacheStrategy cacheStrategy,
                                                                       Configuration.ImageSource imageSource,
                                                                       ProgressCallback progressCallback,
                                                                       DownloadTaskCancelable cancelable) {
        Log.info(TAG, "[getDownloadAndApplyLookSingle] cacheStrategy=" + cacheStrategy);
        switch (cacheStrategy) {
            case CACHE_FIRST:
                return downloadLookCacheFirst(lookGuid, progressCallback, imageSource, cancelable);
            case UPDATE_FIRST:
                return downloadLookUpdateFirst(lookGuid, progressCallback, imageSource, cancelable);
            case CACHE_FIRST_THEN_UPDATE:
                return LookCacheFirstThenUpdateStrategy.newLookCacheFirstThenUpdateSingle(lookGuid, imageSource, progressCallback, cancelable);
            default:
                throw new IllegalArgumentException("[getDownloadAndApplyLookSingle] Unknown strategy=" + cacheStrategy);
        }
    }

    /**
     * A stored look is returned with no network access; only a missing look is downloaded, under
     * CACHE_FIRST.
     */
    static Single<YMKPrimitiveData.Look> downloadLookCacheFirst(final String lookGuid,
                                                                        final ProgressCallback progressCallback,
                                                                        final Configuration.ImageSource imageSource,
                                                                        final DownloadTaskCancelable cancelable) {
        return Single.defer(() -> {
            Optional<YMKPrimitiveData.Look> downloadedLook = findLookIfDownloaded(lookGuid);
            if (downloadedLook.isPresent()) {
                Log.info(TAG, "[newLookCacheFirstStrategySingle] Look downloaded. lookGuid=" + lookGuid);
                return Single.just(downloadedLook.get());
            }
            Log.info(TAG, "[newLookCacheFirstStrategySingle] Start downloading. lookGuid=" + lookGuid);
            return downloadLookByStrategy(lookGuid, progressCallback, DownloadCacheStrategy.CACHE_FIRST, imageSource, cancelable);
        });
    }

    /**
     * A stored look is always checked against the server; a missing look is downloaded directly
     * under UPDATE_FIRST.
     */
    static Single<YMKPrimitiveData.Look> downloadLookUpdateFirst(final String lookGuid,
                                                                         final ProgressCallback progressCallback,
                                                                         final Configuration.ImageSource imageSource,
                                                                         final DownloadTaskCancelable cancelable) {
        return Single.defer(() -> {
            Optional<YMKPrimitiveData.Look> downloadedLook = findLookIfDownloaded(lookGuid);
            if (downloadedLook.isPresent()) {
                // An empty reply throws inside the map step and is caught by onErrorReturn, so it
                // also falls back to the stored look.
                Log.info(TAG, "[newLookUpdateFirstStrategySingle] Look status checking. lookGuid=" + lookGuid);
                // Under UPDATE_FIRST, a failed metadata query falls back to the downloaded look
                // rather than failing.
                return LookHandler.queryLookMetadata(Collections.singletonList(lookGuid))
                        .map(items -> Optional.of(items.get(0)))
                        .onErrorReturn(error -> {
                            Log.error(TAG, "[newLookUpdateFirstStrategySingle] Query look metadata failed. lookGuid=" + lookGuid, error);
                            return Optional.<MakeupItem>absent();
                        })
                        .flatMap(lookMetadata -> updateLookIfOutdated(lookGuid, progressCallback, imageSource, cancelable, downloadedLook, lookMetadata));
            }
            Log.info(TAG, "[newLookUpdateFirstStrategySingle] Start downloading. lookGuid=" + lookGuid);
            return downloadLookByStrategy(lookGuid, progressCallback, DownloadCacheStrategy.UPDATE_FIRST, imageSource, cancelable);
        });
    }

    /**
     * Downloads only when metadata is present and newer than the saved value, for example 500
     * against 400. Absent metadata, or an equal or older value, returns the stored look, so
     * downloadedLook must be present.
     */
    static SingleSource<YMKPrimitiveData.Look> updateLookIfOutdated(String lookGuid,
                                                                            ProgressCallback progressCallback,
                                                                            Configuration.ImageSource imageSource,
                                                                            DownloadTaskCancelable cancelable,
                                                                            Optional<YMKPrimitiveData.Look> downloadedLook,
                                                                            Optional<MakeupItem> lookMetadata) {
        if (lookMetadata.isPresent()) {
            MakeupItem makeupItem = lookMetadata.get();
            if (makeupItem.getLastModified() > LookHandler.getLastModified(makeupItem)) {
                Log.info(TAG, "[newLookUpdateFirstStrategySingle] Updating outdated look. lookGuid=" + lookGuid);
                // The outdated look is deleted before it is downloaded again.
                CacheCleaner.deleteById(makeupItem.getGuid(), true);
                return downloadAndApplyLook(makeupItem, progressCallback, DownloadCacheStrategy.UPDATE_FIRST, imageSource, cancelable);
            }
        }
        // Reached both when the query failed and when the look is current, so a failed query gives
        // the stored look.
        return Single.just(downloadedLook.get());
    }

    /**
     * An empty or null guid gives absent without reading templates.
     */
    static Optional<YMKPrimitiveData.Look> findLookIfDownloaded(String lookGuid) {
        YMKPrimitiveData.Look dbLook = null;
        if (!TextUtils.isEmpty(lookGuid)) {
            final YMKPrimitiveData.Look look = TemplateHelper.getLook(lookGuid);
            // The stored look must carry the same guid, or the look does not count as downloaded.
            if (look != null && lookGuid.equals(look.getGuid())) {
                dbLook = look;
            }
        }

        return Optional.fromNullable(dbLook);
    }

    /**
     * Runs the check in one write transaction, so the reads and the cache clearing for all records
     * commit together.
     */
    public static List<SkuRecord> filterOutdatedSkus(Iterable<SkuRecord> metadataList) {
        SQLiteDatabase writableDatabase = YMKDatabase.getWritableDatabase2();
        return (List<SkuRecord>) DbUtility.callInTransaction(writableDatabase, () -> filterOutdatedSkus(metadataList, writableDatabase));
    }

    /**
     * Keeps input order. Example: stored 100 against server 200 is kept and its look cache
     * cleared; stored 200 against server 200 is dropped; a sku not stored is kept with nothing
     * cleared.
     */
    static List<SkuRecord> filterOutdatedSkus(Iterable<SkuRecord> metadataList, SQLiteDatabase writableDatabase) throws Exception {
        // --- Filter out outdated skus ---
        List<SkuRecord> filteredSkuList = new ArrayList<>();
        for (SkuRecord sku : metadataList) {

            // Read through the writable database, inside the transaction that may clear this sku's
            // cache.
            Optional<SkuEntity> dbEntity = SkuDao.findBySkuGuid(writableDatabase, sku.getSkuGuid());

            if (!dbEntity.isPresent()) {
                filteredSkuList.add(sku);
            } else {

                SkuEntity entity = dbEntity.get();

                // A sku is kept when it is missing or when the server copy is newer. A newer
                // sku also has its cached look data cleared, inside one transaction.
                if (entity.getLastModified() < sku.getLastModified()) {

                    clearLookCache(entity.getSkuGuid(), true);

                    filteredSkuList.add(sku);
                }
            }
        }
        return filteredSkuList;
    }

    /**
     * A valid sku set guid wins over productGuid. Otherwise the sku must already be stored, as
     * nothing is downloaded here, and a missing one throws SkuNotFoundException.
     */
    static SkuEntity findSkuForSetting(VtoSetting setting) {
        PerfectLib.checkInitialized();
        String skuSetGuid = setting.skuSetGuid;
        if (SkuSetUnit.isValidSkuSetId(skuSetGuid)) {
            return SkuSetUnit.getSkuSetSku(skuSetGuid);
        } else {
            final String skuGuid = setting.productGuid;
            // "N/A" is treated like a missing guid.
            if (TextUtils.isEmpty(skuGuid) || "N/A".equalsIgnoreCase(skuGuid)) {
                throw new SkuNotFoundException("Can't find sku=" + skuGuid);
            }
            Optional<SkuEntity> optionalSku = SkuDao.findBySkuGuid(YMKDatabase.getReadableDatabase2(), skuGuid);
            if (!optionalSku.isPresent()) {
                throw new SkuNotFoundException("Can't find sku=" + skuGuid);
            }
            return optionalSku.get();
        }
    }

    /**
     * Forwards to CacheCleaner with the given guid and deleteAll flag.
     */
    public static void clearLookCache(String id, boolean deleteAll) {
        CacheCleaner.deleteById(id, deleteAll);
    }

    /**
     * Starts the work at once, because toFuture subscribes immediately, and the caller blocks on
     * get. The null progress callback becomes the no-op callback in downloadSkuByProtocol.
     */
    static Future<SkuEntity> downloadSkuByDefaultStrategy(String skuGuid,
                                                                  DownloadCacheStrategy cacheStrategy,
                                                                  Configuration.ImageSource imageSource,
                                                                  DownloadTaskCancelable cancelable,
                                                                  NetworkTaskManager.TaskPriority priority) throws Exception {
        return useSkuByCacheStrategy(skuGuid, cacheStrategy, imageSource, cancelable, priority, null).toFuture();
    }

    /**
     * Tracks a disposable that is already running. Fails like addSkuDisposable when SkuHandler is
     * gone.
     */
    public static void trackSkuDisposable(final Disposable disposable) {
        addSkuDisposable(() -> disposable);
    }

    /**
     * Reads the cached sku sets, keys them by id, and splits the requested guids into cached
     * entities and uncached guids. Deferred, so the read runs at subscription.
     */
    static Single<Pair<Collection<SkuSetEntity>, List<String>>> querySkuSetsWithCache(List<String> skuSetGuids) {

        return Single.defer(() -> PanelDataCenter.SkuSetDataCenter.queryCachedSkuSets(skuSetGuids))
                .flattenAsObservable(Functions.identity())
                .collectInto(new ConcurrentHashMap<String, SkuSetEntity>(), (map, skuSet) -> map.put(skuSet.getSkuSetId(), skuSet))
                .map(downloadedMap -> splitCachedSkuSets(skuSetGuids, downloadedMap));
    }

    /**
     * Uncached guids keep request order and duplicates; cached entities come from the map values
     * in no fixed order. A null guid throws.
     */
    static Pair<Collection<SkuSetEntity>, List<String>> splitCachedSkuSets(List<String> skuSetGuids, ConcurrentHashMap<String, SkuSetEntity> downloadedMap) throws Exception {
        List<String> uncachedSkuSetGuids = FluentIterable
                .from(skuSetGuids)
                .filter(guid -> !downloadedMap.containsKey(Objects.requireNonNull(guid)))
                .toList();

        return new Pair<Collection<SkuSetEntity>, List<String>>(downloadedMap.values(), uncachedSkuSetGuids);
    }

    /**
     * Forwards each progress value to the wrapped callback on the main thread. The value is
     * captured per call, so queued updates keep their own values.
     */
    static final class ProgressCallbackMainThreadWrapper implements ProgressCallback {
        /**
         * Shared no-op instance. wrapForMainThread returns it as it is, so doing nothing costs no
         * thread hop.
         */
        static final ProgressCallback noOpCallback = progress -> {
        };

        final ProgressCallback delegateCallback;

        ProgressCallbackMainThreadWrapper(ProgressCallback delegateCallback) {
            this.delegateCallback = delegateCallback;
        }

        @Override
        public void onProgress(final double fraction) {
            PfCommons.runOnMainThread(() -> delegateCallback.onProgress(fraction));
        }
    }

    /**
     * Normalizes a callback so callers can call onProgress from any thread with no null checks.
     */
    static ProgressCallback wrapForMainThread(ProgressCallback callback) {
        if (callback != null) {
            // The no-op callback and callbacks that are already wrapped are returned unchanged, so
            // a callback is never wrapped twice. Null becomes the no-op callback.
            if (callback == ProgressCallbackMainThreadWrapper.noOpCallback) {
                return callback;

            } else if (callback instanceof ProgressCallbackMainThreadWrapper) {
                return callback;

            } else {
                return new ProgressCallbackMainThreadWrapper(callback);
            }

        } else {
            return ProgressCallbackMainThreadWrapper.noOpCallback;
        }
    }

    /**
     * Example: a set with two items gives three ids: the set, then one for each item in the order
     * the data center returns them. Each id keeps the effect of effectId.
     */
    static List<ProductId> buildProductIdList(EffectId effectId) {
        // Reads the database, so it must not run on the main thread.
        Threads.assertWorkerThread();

        final ImmutableList.Builder<ProductId> builder = ImmutableList.builder();

        // The first entry is the sku set itself, followed by one entry per sku item in the set.
        builder.add(new ProductId(EffectId.builderFor(effectId.effect).setSkuSetGuid(effectId.skuSetGuid).build()));

        // Only the sku set item of each pair is read; the item guid becomes the sku guid and its
        // sku guid the product guid.
        for (Pair<SkuSetItem, ?> entry : PanelDataCenter.SkuSetDataCenter.getSkuSetItemAndColorReferencePairs(effectId.skuSetGuid)) {
            SkuSetItem skuSetItemRef = entry.first;

            builder.add(new ProductId(EffectId.builderFor(effectId.effect)
                    .setProductGuid(skuSetItemRef.getSkuGuid())
                    .setSkuGuid(skuSetItemRef.getItemGuid())
                    .build()));
        }

        return builder.build();
    }

    /**
     * Copies seven mask values from the stored pattern/palette extras into the builder unchanged.
     */
    static void fillMaskParameters(ApplyEffectCtrl.PayloadCreatorParameters.Builder builder,
                                   String packageGuid,
                                   String paletteGuid) {
        PatternPaletteInfo.ExtraParams params = PatternPaletteInfoDao.getExtra(YMKDatabase.getReadableDatabase2(), packageGuid, paletteGuid);
        // A value of -1000, or -1 for the mask type, marks a parameter the pattern/palette record
        // does not set; it is passed on as it is.
        builder
                .setMaskOffsetX(params.getMaskOffsetX())
                .setMaskOffsetY(params.getMaskOffsetY())
                .setMaskScale(params.getMaskScale())
                .setMaskAngle(params.getMaskAngle())
                .setMaskType(params.getMaskType())
                .setMaskCenterX(params.getMaskCenterX())
                .setMaskCenterY(params.getMaskCenterY());
    }

    /**
     * Trims before parsing. Throws NumberFormatException on non-numeric text and
     * NullPointerException on null; getPatternPaletteInfo catches these and returns null.
     */
    static Integer parseIntFromTrimmed(String str) {
        return Integer.parseInt(Objects.requireNonNull(str).trim());
    }

    /**
     * Same trimming, with parsing left to TemplateConsts.parseInt.
     */
    static Integer parseIntOrNull(String str) {
        return TemplateConsts.parseInt(Objects.requireNonNull(str).trim());
    }

    /**
     * Only the first color is used, for its ARGB value and its coverage intensity. A null or empty
     * list throws.
     */
    static void fillFoundationParameters(ApplyEffectCtrl.PayloadCreatorParameters.Builder builder,
                                         List<YMKPrimitiveData.MakeupColor> colors) {
        if (MoreCollections.isCollectionNullOrEmpty(colors)) {
            throw new IllegalArgumentException("[fillFoundationParameters] color is empty!");
        }
        builder.setFoundationColor(colors.get(0).getArgb()).setFoundationCoverage(colors.get(0).getCoverageIntensity());
    }

    /**
     * Two paths. A sku set guid that is non-empty and not "N/A" sends one palette, color intensity
     * and shine value per color reference. Anything else sends one of each from the first color,
     * plus the pattern type and, for one-color ombre, top and bottom intensities and ombre values.
     */
    static void fillHairDyeParameters(ApplyEffectCtrl.PayloadCreatorParameters.Builder builder,
                                      String skuSetGuid,
                                      String patternGuid,
                                      String paletteGuid,
                                      List<YMKPrimitiveData.MakeupColor> colors) {
        if (MoreCollections.isCollectionNullOrEmpty(colors)) {
            throw new IllegalArgumentException("[fillHairDyeParameters] color is empty!");
        }

        // SkuSet
        boolean isSkuSet = !TextUtils.isEmpty(skuSetGuid) && !"N/A".equals(skuSetGuid);
        if (isSkuSet) {
            // For sku sets, palettes and shine values come from the set's color references, and
            // color intensities come from the colors passed in, in the same order.
            final SkuSetSupportedPattern.PatternSettings updatedSkuSetMetadata = Objects.requireNonNull(getHairDyeSkuSet(skuSetGuid).getMetadata());
            // Top and bottom intensities come from the pattern/palette extras even for sku sets.
            // The extras are looked up twice with the same guids.
            float topHairDyeIntensity = TemplateHelper.getPatternPaletteExtras(patternGuid, paletteGuid).getTopHairDyeIntensity();
            float bottomHairDyeIntensity = TemplateHelper.getPatternPaletteExtras(patternGuid, paletteGuid).getBottomHairDyeIntensity();
            builder
                    .setHairDyePaletteGuids(Lists.transform(updatedSkuSetMetadata.colorReferences,
                            colorRef -> Objects.requireNonNull(colorRef).getPaletteGuid()))
                    .setHairDyeColorIntensities(Lists.transform(colors,
                            color -> Objects.requireNonNull(color).getIntensity()))
                    .setHairDyeShineIntensities(Lists.transform(updatedSkuSetMetadata.colorReferences,
                            colorRef -> Objects.requireNonNull(colorRef).getShineIntensity()))
                    .setTopHairDyeIntensity(topHairDyeIntensity)
                    .setBottomHairDyeIntensity(bottomHairDyeIntensity);
        } else {
            // Only the first color counts on this path; any extra colors are left out.
            final int colorIntensity = colors.get(0).getIntensity();

            final int shineIntensity = colors.get(0).getShineIntensity();
            // An unknown pattern leaves the type NONE, sends no pattern type and skips the record
            // lookup.
            final YMKPrimitiveData.Pattern pattern = TemplateHelper.getPattern(patternGuid);
            YMKPrimitiveData.HairDyePatternType hairDyePatternType = YMKPrimitiveData.HairDyePatternType.NONE;
            Optional<PatternPaletteInfo> optionalPatternWithPaletteInfo = Optional.absent();

            if (pattern != null) {
                hairDyePatternType = pattern.getHairDyePatternType();
                builder.setHairDyePatternType(hairDyePatternType);
                // Note the argument order here: palette first, then pattern.
                optionalPatternWithPaletteInfo = PatternPaletteInfoDao.findByPaletteAndPattern(YMKDatabase.getReadableDatabase2(), paletteGuid, patternGuid);
            }

            // Only the one-color ombre pattern carries top/bottom intensity and ombre values.
            // Without a stored pattern/palette record, the empty extras are used.
            if (hairDyePatternType == YMKPrimitiveData.HairDyePatternType.ONE_COLOR_OMBRE) {

                // top and bottom hair dye intensity
                PatternPaletteInfo.ExtraParams patternPaletteExtraParams = optionalPatternWithPaletteInfo.isPresent()
                        ? optionalPatternWithPaletteInfo.get().getExtra()
                        : PatternPaletteInfo.EMPTY_EXTRA;

                builder.setTopHairDyeIntensity(patternPaletteExtraParams.getTopHairDyeIntensity());

                builder.setBottomHairDyeIntensity(patternPaletteExtraParams.getBottomHairDyeIntensity());

                // The ombre values are sent as a two-element array: range first, then line offset.
                builder.setOmbreParams(new float[]{patternPaletteExtraParams.getOmbreRange(), patternPaletteExtraParams.getOmbreLineOffset()});
            }

            builder
                    .setHairDyePaletteGuids(Collections.singletonList(paletteGuid))
                    .setHairDyeColorIntensities(Collections.singletonList(colorIntensity))
                    .setHairDyeShineIntensities(Collections.singletonList(shineIntensity));
        }
    }

    /**
     * Shared by hair dye and by getSkuSetMakeupColors, so its checks apply to every sku set mode.
     */
    static SkuSetSupportedPattern getHairDyeSkuSet(String skuSetGuid) {
        final List<SkuSetSupportedPattern> supportedPatterns = PanelDataCenter.SkuSetDataCenter.getSupportedPatterns(skuSetGuid);

        if (MoreCollections.isCollectionNullOrEmpty(supportedPatterns)) {
            throw new IllegalArgumentException("[fillHairDyeParameters] supportedPatterns is empty!");
        }
        // Only the first supported record is used. An empty list, missing metadata or no color
        // references fails early, so later code can index element 0.
        final SkuSetSupportedPattern skuSetRecord = supportedPatterns.get(0);
        final SkuSetSupportedPattern.PatternSettings skuSetMetadata = skuSetRecord.getMetadata();
        if (skuSetMetadata == null) {
            throw new IllegalArgumentException("[fillHairDyeParameters] metadata is null!");
        }

        if (MoreCollections.isCollectionNullOrEmpty(skuSetMetadata.colorReferences)) {
            throw new IllegalArgumentException("[fillHairDyeParameters] colorReferences is empty!");
        }
        return skuSetRecord;
    }

    /**
     * Maps stored color indexes to the passed intensities by position, so intensities.get(i) goes
     * to the color at colorIndexList.get(i). Example: indexes [2, 0] and intensities [40, 70] set
     * color 2 to 40 and color 0 to 70. The colors list is changed in place and shared by both
     * settings.
     */
    static void fillFaceContourParameters(ApplyEffectCtrl.PayloadCreatorParameters.Builder builder,
                                          String skuSetGuid,
                                          String sku,
                                          String packageGuid,
                                          String paletteGuid,
                                          String subPaletteGuid,
                                          List<YMKPrimitiveData.MakeupColor> colors,
                                          ItemSubType itemSubType,
                                          final boolean applyAsUserAction,
                                          List<Integer> intensities,
                                          LiveSettingCtrl liveSettingCtrl) {
        Log.info(TAG, "[fillFaceContourParameters] skuGuid=" + sku + " patternGuid=" + packageGuid + " paletteGuid" + paletteGuid + " subPaletteGuid=" + subPaletteGuid + " itemSubType=" + itemSubType.getName() + " colorSize=" + colors.size());
        if (MoreCollections.isCollectionNullOrEmpty(colors)) {
            throw new IllegalArgumentException("[fillFaceContourParameters] color is empty");
        }

        final SQLiteDatabase database = YMKDatabase.getReadableDatabase2();
        final PatternTemplate pattern = PatternInfoDao.getById(database, packageGuid);
        if (pattern == null) {
            throw new IllegalArgumentException("[fillFaceContourParameters] pattern is not in database, guid=" + packageGuid);
        }

        // A null result, for example a sub-palette key that fails to parse, is handled like a
        // record with no indexes.
        final PatternPaletteInfo patternPaletteInfo = getPatternPaletteInfo(database, packageGuid, paletteGuid, subPaletteGuid);
        List<Integer> colorIndexList = Collections.emptyList();
        if (patternPaletteInfo != null)
            colorIndexList = patternPaletteInfo.getPaletteColorIndexes();

        // The pattern's position bits decide which sides exist; both can be set at once.
        final boolean withHighlight = TemplateConsts.PatternPosition.HIGHLIGHT.hasBit(pattern.getPositions());
        final boolean withContour = TemplateConsts.PatternPosition.CONTOUR.hasBit(pattern.getPositions());
        // If there are no stored indexes, they are made up in order. Highlight takes 0 and contour
        // takes the next free one, so with both present the list is [0, 1].
        if (colorIndexList.isEmpty()) {
            Log.info(TAG, "[fillFaceContourParameters] colorIndexList is empty");
            colorIndexList = new LinkedList<>();
            if (withHighlight)
                colorIndexList.add(colorIndexList.size());
            if (withContour)
                colorIndexList.add(colorIndexList.size());
        }

        Log.info(TAG, "[fillFaceContourParameters] colors.size()=" + colors.size() + ", intensities.size()=" + intensities.size() + ", colorIndexList=" + colorIndexList);
        for (int i = 0; i < colorIndexList.size(); ++i) {
            int colorIndex = colorIndexList.get(i);
            // Indexes outside colors, or with no matching intensity, are logged and skipped rather
            // than failing.
            if (colorIndex >= 0 && colorIndex < colors.size() && i < intensities.size()) {
                colors.get(colorIndex).setIntensity(intensities.get(i));
            } else {
                Log.warn(TAG, "[fillFaceContourParameters] colorIndex=" + colorIndex + ", colors.size()=" + colors.size() + ", intensityIndex=" + i + ", intensities.size()=" + intensities.size());
            }
        }

        Log.info(TAG, "[fillFaceContourParameters] pattern withHighlight=" + withHighlight + " withContour=" + withContour);

        FaceContourPayload.Setting highlightSetting = null;
        FaceContourPayload.Setting contourSetting = null;

        // Saved live settings are loaded only when the call is not a user action. The branches
        // below still replace whichever side this pattern defines.
        boolean shouldLoadSettings = !applyAsUserAction && liveSettingCtrl.hasSetting(BeautyMode.FACE_CONTOUR);
        if (shouldLoadSettings) {
            highlightSetting = FaceContourSettingHelper.getHighlightSetting(liveSettingCtrl);
            contourSetting = FaceContourSettingHelper.getContourSetting(liveSettingCtrl);
        }

        // When the pattern has both positions and there are at least two indexes, each position
        // gets its own color index. Otherwise the single present side uses index 0.
        if (colorIndexList.size() >= 2 && withHighlight && withContour) {
            // Any loaded live setting for a side this pattern defines is replaced. A loaded
            // setting for the other side survives only in the single-side branches.
            highlightSetting = new FaceContourPayload.Setting(skuSetGuid, sku, packageGuid, paletteGuid, subPaletteGuid, colors, itemSubType, 0, colorIndexList.get(0));
            contourSetting = new FaceContourPayload.Setting(skuSetGuid, sku, packageGuid, paletteGuid, subPaletteGuid, colors, itemSubType, 1, colorIndexList.get(1));
        } else if (withHighlight) {
            highlightSetting = new FaceContourPayload.Setting(skuSetGuid, sku, packageGuid, paletteGuid, subPaletteGuid, colors, itemSubType, 0, colorIndexList.get(0));
        } else if (withContour) {
            // When the pattern has both positions but only one index, only highlight is built.
            contourSetting = new FaceContourPayload.Setting(skuSetGuid, sku, packageGuid, paletteGuid, subPaletteGuid, colors, itemSubType, 0, colorIndexList.get(0));
        } else {
            // A pattern that is neither highlight nor contour cannot be applied.
            throw new IllegalArgumentException("[fillFaceContourParameters] itemSubType=" + itemSubType.getName() + " is not supported");
        }

        builder
                .setHighlightSetting(highlightSetting)
                .setContourSetting(contourSetting);
    }

    /**
     * The packageGuid argument is used as the palette id for the query.
     */
    static void fillBlushParameters(ApplyEffectCtrl.PayloadCreatorParameters.Builder builder,
                                    String packageGuid) {
        List<Palette> palettes = PaletteQuery.getByPaletteId(YMKDatabase.getReadableDatabase2(), packageGuid);
        for (Palette palette : palettes) {
            // Each palette overwrites the blush values of the one before. Only the last palette
            // found takes effect, and an empty result leaves the builder unchanged.
            Palette.GlowShimmerSettings detail = palette.getExtraData();
            builder.setBlushColors(detail.getShimmerColor())
                    .setBlushShimmerIntensity(detail.getIntensity())
                    .setBlushShimmerSize(detail.getRadius())
                    .setBlushShimmerDensity(detail.getShimmerDensity());
        }
    }

    /**
     * Needs both the pattern template and the pattern/palette record and throws when either is
     * missing. Without a pattern from TemplateHelper, line width, smoothness and transparency are
     * sent as 0, while thickness and feather still come from the extras. Only the first stored
     * color index is used, or 0 when there is none.
     */
    static void fillLipLinerParameters(ApplyEffectCtrl.PayloadCreatorParameters.Builder builder,
                                       String patternGuid,
                                       String paletteGuid,
                                       String subPaletteGuid,
                                       List<YMKPrimitiveData.MakeupColor> colors) {
        List<Palette> palettes = PaletteQuery.getByPaletteId(YMKDatabase.getReadableDatabase2(), paletteGuid);

        final PatternPaletteInfo.ExtraParams extraParams = TemplateHelper.getPatternPaletteExtras(patternGuid, paletteGuid);
        final YMKPrimitiveData.Pattern pattern = TemplateHelper.getPattern(patternGuid);

        final SQLiteDatabase sqLiteDatabase = YMKDatabase.getReadableDatabase2();
        final PatternTemplate patternTemplate = PatternInfoDao.getById(sqLiteDatabase, patternGuid);
        if (patternTemplate == null) {
            throw new IllegalArgumentException("[fillLipLinerParameters] pattern is not in database, patternGuid=" + patternGuid);
        }

        final PatternPaletteInfo patternPaletteInfo = getPatternPaletteInfo(sqLiteDatabase, patternGuid, paletteGuid, subPaletteGuid);
        if (patternPaletteInfo == null) {
            throw new IllegalArgumentException("[fillLipLinerParameters] PatternPaletteInfo is not in database, patternGuid=" + patternGuid + ", paletteGuid=" + paletteGuid + ", subPaletteGuid=" + subPaletteGuid);
        }

        List<Integer> colorIndexList = patternPaletteInfo.getPaletteColorIndexes();
        LipLinerPayload.Setting setting = new LipLinerPayload.Setting(patternGuid,
                paletteGuid,
                subPaletteGuid,
                colorIndexList.isEmpty() ? 0 : colorIndexList.get(0),
                patternTemplate.getPositions(),
                colors);
        // Each palette group becomes one palette ref built from the extra data of the group's
        // first palette.
        builder
                .setLipLinerPaletteRefs(LipLinerPayload.toPaletteRefs(palettes, group -> ((Palette) group.get(0)).getExtraData()))
                .setLipLinerThickness(extraParams.getLipLinerThickness())
                .setLipLinerFeather(extraParams.getLipLinerFeather())
                .setLipLinerLineWidth(pattern != null ? extraParams.getThickness() : 0)
                .setLipLinerLineSmoothness(pattern != null ? extraParams.getSmoothness() : 0)
                .setLipLinerLineTransparency(pattern != null ? extraParams.getTransparency() : 0)
                .setLipLinerSettings(Collections.singletonList(setting));
    }

    /**
     * Returns one value per palette color, count long, or an empty list when there is no record.
     * Example with no stored indexes, count 3, defaults [50] and stored [30, 40]: gives [50, 40,
     * defaultIntensity]. With stored indexes [2, 0], empty defaults and stored [30, 60]: color 0
     * sits at position 1 and gets 60, color 1 is absent and gets defaultIntensity, color 2 gets
     * 30.
     */
    private static List<Integer> getSubPaletteIntensities(String patternGuid,
                                                          String paletteGuid,
                                                          String subItemGuid,
                                                          int count,
                                                          List<Integer> defaultColorIndexList,
                                                          int defaultIntensity) {
        List<Integer> intensities;
        final PatternPaletteInfo patternPaletteInfo = getPatternPaletteInfo(YMKDatabase.getReadableDatabase2(), patternGuid, paletteGuid, subItemGuid);
        if (patternPaletteInfo != null) {
            intensities = new ArrayList<>(count);
            Log.info(TAG, "[getSubPaletteIntensities] colorIndex=[" + patternPaletteInfo.getPaletteColorIndexText() + "] colorIntensities=[" + patternPaletteInfo.getColorIntensitiesText() + "]");

            List<Integer> patternGuidColorIndexList = patternPaletteInfo.getPaletteColorIndexes();
            List<Integer> colorIntensityList = patternPaletteInfo.getColorIntensities();

            // If the record has no color indexes, positions are matched one-to-one. The caller's
            // default list is tried first, then the stored intensities, then defaultIntensity.
            if (patternGuidColorIndexList.isEmpty()) {
                for (int i = 0; i < count; ++i) {
                    int intensitiesItem;
                    if (i < defaultColorIndexList.size()) {
                        intensitiesItem = defaultColorIndexList.get(i);
                    } else if (i < colorIntensityList.size()) {
                        intensitiesItem = colorIntensityList.get(i);
                    } else {
                        intensitiesItem = defaultIntensity;
                    }
                    intensities.add(intensitiesItem);
                }

            } else {
                for (int i = 0; i < count; ++i) {
                    // Color i is looked up by where it appears in the record's index list. A color
                    // that does not appear gets defaultIntensity.
                    int colorIndex = patternGuidColorIndexList.indexOf(i);
                    int intensitiesItem;
                    if (colorIndex >= 0) {
                        if (colorIndex < defaultColorIndexList.size()) {
                            intensitiesItem = defaultColorIndexList.get(colorIndex);

                        } else if (colorIndex < colorIntensityList.size()) {
                            intensitiesItem = colorIntensityList.get(colorIndex);

                        } else {
                            intensitiesItem = defaultIntensity;
                        }
                    } else {
                        intensitiesItem = defaultIntensity;
                    }

                    intensities.add(intensitiesItem);
                }
            }
        } else {
            // Without a pattern/palette record, the list is empty and fillIntensities uses the
            // defaults for every color.
            intensities = Collections.emptyList();
        }

        return intensities;
    }

    /**
     * Reads the palette's colors and sets their intensities from getSubPaletteIntensities, with
     * defaultIntensity as the fallback. generateSubPaletteApplySkuInfo passes the caller's
     * intensities as defaultColorIndexList, so those are tried before stored ones.
     */
    static List<YMKPrimitiveData.MakeupColor> buildSubPaletteColors(String patternGuid,
                                                                    String paletteGuid,
                                                                    String subPaletteGuid,
                                                                    List<Integer> defaultColorIndexList,
                                                                    int defaultIntensity) {
        List<YMKPrimitiveData.MakeupColor> colors = PanelDataCenter.getPaletteColors(TemplateHelper.getPalette(paletteGuid));
        List<Integer> intensities = getSubPaletteIntensities(
                patternGuid,
                paletteGuid,
                subPaletteGuid,
                colors.size(),
                defaultColorIndexList,
                defaultIntensity);
        // The colors list returned by the data center is changed in place and returned.
        TemplateConsts.TemplateWorkarounds.applyColorsOrDefault(colors, intensities, defaultIntensity);
        return colors;
    }

    /**
     * Returns null rather than throwing when the key does not parse, so callers treat a bad key
     * like a missing record.
     */
    private static PatternPaletteInfo getPatternPaletteInfo(SQLiteDatabase db,
                                                            String patternGuid,
                                                            String paletteGuid,
                                                            String subPaletteGuid) {
        // The key has the form "<palette>_<i>_<j>". The palette prefix is stripped, so for example
        // "P_0_2" leaves "0_2", which is then joined as "0, 2" to match the stored color-index
        // string.
        String value = subPaletteGuid.replace(paletteGuid + "_", "");
        // "-1" means no sub palette color index.
        if ("-1".equals(value.trim()))
            value = "";
        String splitSubPalette;
        try {
            splitSubPalette = FluentIterable.from(value.split("_"))
                    .filter(StringPredicates.notEmpty())
                    .transform(ApplyEffectUtility::parseIntFromTrimmed)
                    .join(Joiner.on(", "));
        } catch (Throwable e) {
            Log.error(TAG, "[getPatternPaletteInfo] failed.", e);
            return null;
        }
        // The lookup uses palette, pattern and the joined index text, for example "0, 2".
        return PatternPaletteInfoDao.getByKey(
                db,
                paletteGuid,
                patternGuid,
                splitSubPalette);
    }

    /**
     * Example: palette "P" and key "P_0_2" give [0, 2]. A key "P_" leaves "", whose single part
     * fails to parse and gives an empty list.
     */
    static List<Integer> extractPaletteColorIndexes(String paletteGuid,
                                                    String intensityKey) {
        String indexString = intensityKey.replace(paletteGuid + "_", "");
        try {
            // Unlike getPatternPaletteInfo, empty parts are not filtered out. A key with an empty
            // or non-numeric part inside it fails to parse and gives an empty list.
            return FluentIterable.from(indexString.split("_"))
                    .transform(Integer::valueOf)
                    .toList();
        } catch (Throwable e) {
            Log.error(TAG, "[extractPaletteColorIndexes] failed", e);
            return Collections.emptyList();
        }
    }

    /**
     * Returns the first usable pattern linked to the palette, or "" when none fits the mode.
     */
    private static String findPatternGuid(BeautyMode mode, String paletteGuid) {
        final List<String> packageIdList =
                PatternPaletteInfoDao.getPatternIds(YMKDatabase.getReadableDatabase2(), paletteGuid, "", true);

        return findFirstUsablePatternGuid(mode, packageIdList).or("");
    }

    /**
     * Example: palette "P" and color 3 give "P_3".
     */
    private static String buildSingleColorKey(String paletteGuid, int color) {
        return buildIntensityKey(paletteGuid, Collections.singletonList(color));
    }

    static String buildPaletteKeyWithColors(String paletteGuid, String colors) {
        List<String> colorList = Arrays.asList(colors.split(","));

        // The colors string is split on ",". Each part is trimmed and parsed through
        // parseIntOrNull, so for example "0, 2" becomes "P_0_2".
        return buildIntensityKey(paletteGuid, Lists.transform(colorList, ApplyEffectUtility::parseIntOrNull));
    }

    /**
     * The capacity of size * 2 is only a starting size; the builder grows for multi-digit values.
     */
    private static String buildIntensityKey(String paletteGuid, List<Integer> intensityList) {
        StringBuilder colorBuilder = new StringBuilder(intensityList.size() * 2);

        for (Integer i : intensityList) {
            colorBuilder.append(i);
            colorBuilder.append("_");
        }

        // The trailing "_" is cut only when there was at least one entry. An empty list gives
        // "paletteGuid_", still with the separator.
        if (!intensityList.isEmpty())
            colorBuilder.setLength(colorBuilder.length() - 1);

        // For example, palette "P" with intensities [0, 2] gives "P_0_2".
        return paletteGuid + "_" + colorBuilder;
    }

    /**
     * Puts the intensity key of each effect. Effects sharing the same pattern and palette share one key
     * built from all of their color indexes.
     */
    public static void fillIntensityKeys(Map<String, String> intensityKeys, List<YMKPrimitiveData.Effect> effects) {
        // An empty list puts nothing in the map.
        if (effects.size() == 1) {
            YMKPrimitiveData.Effect effect = effects.get(0);
            // A single effect gets a one-index key from its guid and color index, for example guid
            // "P" with index 1 gives "P_1".
            intensityKeys.put(effect.getGuid(), buildSingleColorKey(effect.getGuid(), effect.getExtras().getPaletteColorIndex()));
        } else if (effects.size() >= 2) {
            Iterator<YMKPrimitiveData.Effect> iterator = effects.iterator();
            YMKPrimitiveData.Effect firstEffect = iterator.next();
            boolean samePatternAndPalette = true;
            while (iterator.hasNext()) {
                YMKPrimitiveData.Effect effect = iterator.next();
                // The effects share one key only when every effect has the same pattern and
                // palette as the first. A single mismatch leaves all of them without an entry.
                if (!firstEffect.getExternalPatternGuid().equals(effect.getExternalPatternGuid())
                        || !firstEffect.getGuid().equals(effect.getGuid())) {
                    samePatternAndPalette = false;
                    break;
                }
            }
            if (samePatternAndPalette) {
                // The sort changes the caller's list in place, ordered by effect order. The
                // subtraction comparator relies on order values being small enough that their
                // difference does not overflow int.
                Collections.sort(effects, (left, right) -> left.getOrder() - right.getOrder());
                // Colors are joined with "," in effect order, the form buildPaletteKeyWithColors
                // splits on.
                StringBuilder colorBuilder = new StringBuilder();
                for (YMKPrimitiveData.Effect effect : effects) {
                    colorBuilder.append(effect.getExtras().getPaletteColorIndex());
                    colorBuilder.append(",");
                }
                // This cuts off the trailing comma. The list has at least two effects here, so the
                // builder is never empty.
                colorBuilder.setLength(colorBuilder.length() - 1);
                // Example: effects with orders 1 and 2 and color indexes 0 and 2 give "0,2", which
                // becomes "P_0_2" for guid "P". All effects share one guid here, so the map ends
                // with one entry for it.
                String intensityKey = buildPaletteKeyWithColors(firstEffect.getGuid(), colorBuilder.toString());
                for (YMKPrimitiveData.Effect effect : effects) {
                    intensityKeys.put(effect.getGuid(), intensityKey);
                }
            }
        }
    }

    /**
     * Same contract as addSkuDisposable: runs the callable at once and tracks the result on
     * LookHandler, which release can dispose.
     */
    public static void registerLookDisposable(Callable<Disposable> lookDisposableCallable) {
        // Fails once the SDK is released, like addSkuDisposable.
        LookHandler lookHandler = LookHandler.getInstance();
        if (lookHandler == null) {
            throw new IllegalStateException("LookHandler is null. SDK might be released.");
        }

        Disposable disposable;
        try {
            disposable = lookDisposableCallable.call();
        } catch (Throwable e) {
            throw Unchecked.asRuntime(e);
        }
        lookHandler.disposables.add(disposable);
    }

    public static void addLookDisposable(final Disposable disposable) {
        registerLookDisposable(() -> disposable);
    }

    /**
     * Picks the item and sub-item guids for the entity's feature type from the setting, passes no
     * explicit intensities and always checks the publish list.
     */
    static ApplySkuInfo buildApplySkuInfo(VtoSetting setting, SkuEntity entity) {
        return generateApplySkuInfo(
                setting.skuSetGuid,
                setting.productGuid,
                setting.skuGuid,
                setting.guidForFeatureType(entity.getType()),
                setting.patternGuidForFeatureType(entity.getType()),
                entity,
                Collections.<Integer>emptyList(),
                true
        );
    }

    /**
     * Resolves what to apply in order: sku set, then sub-palette modes, then pattern/palette
     * lookup with fallbacks, then colors and intensities, then the publish-list check. Note the
     * shifted roles: skuGuid is a sku item guid, skuItemGuid and subItemGuid are item-level guids,
     * as the log messages show.
     */
    private static ApplySkuInfo generateApplySkuInfo(String skuSetGuid,
                                                     String productGuid,
                                                     String skuGuid,
                                                     String skuItemGuid,
                                                     String subItemGuid,
                                                     SkuEntity entity,
                                                     List<Integer> intensities,
                                                     boolean checkWhiteList) {

        PerfectLib.checkInitialized();

        // The mode comes from the entity's type, not from the setting, and the sub type from the
        // mode and the entity.
        final BeautyMode mode = BeautyModeChecks.beautyModeOf(entity.getType());
        ItemSubType subType = ItemSubType.of(mode, entity.getSubType());

        // A sku set bypasses all pattern/palette resolution and takes its colors from the set
        // metadata.
        if (SkuSetUnit.isValidSkuSetId(skuSetGuid)) {
            return generateSkuSetApplySkuInfo(mode, skuSetGuid, entity, intensities);
        }

        // Default intensity for the mode, passed to the sub-palette path and used as the fallback
        // for colors with no stored value.
        final int intensity = LiveSettingCtrl.defaultIntensityFor(mode);
        String finalSkuItemGuid;
        String finalSubItemGuid;

        // These modes use sub-palette keys, which hold several color indexes, so they are resolved
        // separately.
        switch (mode) {
            case FACE_CONTOUR:
            case EYE_SHADOW:
            case LIP_LINER:
                return generateSubPaletteApplySkuInfo(mode, productGuid, skuGuid, skuItemGuid, subItemGuid, entity, intensities, intensity);
            default:
                break;
        }

        // Palette and pattern are derived from the entity type and the two item-level guids, and
        // either may be empty.
        String paletteGuid = BeautyModeChecks.getPaletteGuid(
                entity.getType(),
                skuGuid,
                skuItemGuid);

        String patternGuid = BeautyModeChecks.getPatternGuid(
                entity.getType(),
                skuGuid,
                skuItemGuid);

        // Pattern-based modes treat the pattern as primary, which decides both the fallback search
        // below and the final guid roles.
        final boolean applyByPattern = BeautyModeChecks.isApplyByPattern(mode);

        String eyewearPackageGuid = null;
        if (subType == ItemSubType.EYEWEAR_3D) {
            // The eyewear pattern of the sku item is validated in place of the resolved pattern.
            // It is also what ends up as patternGuid, although the final sku item and sub item are
            // chosen before the switch.
            String itemPatternGuid = SkuItemDao.getByItemGuid(YMKDatabase.getReadableDatabase2(), skuGuid).get().getPatternGuid();
            if (!TextUtils.isEmpty(itemPatternGuid)) {
                eyewearPackageGuid = itemPatternGuid;
            }
        }
        // Validate guids and use default value if not valid.
        if (isInvalidSkuParameter(mode, eyewearPackageGuid != null ? eyewearPackageGuid : patternGuid, paletteGuid)) {

            Log.info(TAG, "[generateApplySkuInfo] Invalid sku parameter. Try to find first item. " +
                    "beautyMode=" + mode + ", skuGuid=" + productGuid + ", skuItemGuid=" + skuGuid + ", " +
                    "subItemGuid=" + skuItemGuid + ", subSubItemGuid=" + subItemGuid + ", " +
                    "patternGuid=" + patternGuid + ", paletteGuid=" + paletteGuid);

            // Pattern-based fallback: find a pattern among the sku's items if none is set, then a
            // palette. For eye contacts and other non-accessory modes the given skuItemGuid wins,
            // else the first linked palette. Accessories keep their palette as it is.
            if (applyByPattern) {
                if (TextUtils.isEmpty(patternGuid)) {
                    patternGuid = findFirstPatternGuidForMode(mode, entity);
                }
                if (mode == BeautyMode.EYE_CONTACT) {
                    paletteGuid = TextUtils.isEmpty(skuItemGuid) ? getFirstPatternGuidForPalette(patternGuid) : skuItemGuid;
                } else if (!mode.isAccessory()) {
                    paletteGuid = TextUtils.isEmpty(skuItemGuid) ? getFirstPatternGuid(patternGuid) : skuItemGuid;
                }

            } else {
                // Palette-based fallback: the palette is the sku's first item if none is set, and
                // the pattern is skuItemGuid if given, else the first usable pattern linked to the
                // palette.
                if (TextUtils.isEmpty(paletteGuid)) {
                    paletteGuid = findFirstSkuItemGuid(entity);
                }
                patternGuid = !TextUtils.isEmpty(skuItemGuid) ? skuItemGuid : findPatternGuid(mode, paletteGuid);
            }

            // Checked again with the resolved guids. For eyewear this second check uses
            // patternGuid, not the item's own pattern.
            if (isInvalidSkuParameter(mode, patternGuid, paletteGuid)) {
                throw new IllegalArgumentException("[generateApplySkuInfo] Invalid sku parameter. No item can be applied. " +
                        "beautyMode=" + mode + ", skuGuid=" + productGuid + ", skuItemGuid=" + skuGuid + ", " +
                        "subItemGuid=" + skuItemGuid + ", subSubItemGuid=" + subItemGuid + ", " +
                        "patternGuid=" + patternGuid + ", paletteGuid=" + paletteGuid);
            }

        }

        // For pattern-based modes the pattern is the primary item and the palette the secondary.
        // For the others the roles are swapped.
        finalSkuItemGuid = applyByPattern ? patternGuid : paletteGuid;
        // Example: with a pattern-based mode, pattern "T" and palette "P" give sku item "T" and
        // sub item "P"; otherwise they give "P" and "T".
        finalSubItemGuid = applyByPattern ? paletteGuid : patternGuid;

        if (eyewearPackageGuid != null) {
            patternGuid = eyewearPackageGuid;
        }

        Log.info(TAG, "[generateApplySkuInfo] Usable IDs : " +
                "beautyMode=" + mode + ", skuGuid=" + productGuid + ", skuItemGuid=" + skuGuid + ", subItemGuid=" + skuItemGuid +
                ", subSubItemGuid=" + subItemGuid + ", finalSkuItemGuid=" + finalSkuItemGuid + ", " +
                "finalSubItemGuid=" + finalSubItemGuid);

        // Colors are read after all resolution, so they belong to the final palette.
        List<YMKPrimitiveData.MakeupColor> colors = PanelDataCenter.getPaletteColors(TemplateHelper.getPalette(paletteGuid));

        // Only the intensity is set in the passed options; offset and radius take stored values
        // first, as buildMakeupOptions describes.
        SkuApplyUnit.Options opts = buildMakeupOptions(
                patternGuid,
                paletteGuid,
                new SkuApplyUnit.Options.Builder()
                        .setIntensity(intensity)
                        .build()
        );

        // Only the radius intensity and the intensities are used from the options built here.
        int radiusIntensity = opts.getRadiusIntensity();

        // Eye contacts with no palette colors get one placeholder color, so that intensities have
        // somewhere to go.
        if (mode == BeautyMode.EYE_CONTACT && colors.isEmpty()) {
            colors = Collections.singletonList(new YMKPrimitiveData.MakeupColor(0));
            TemplateConsts.TemplateWorkarounds.applyValidColors(colors, opts.getIntensities());
        }

        // Stored or default intensities are filled in first. Explicit intensities from the caller,
        // if any, are applied after and win.
        TemplateConsts.TemplateWorkarounds.applyColorsOrDefault(colors, opts.getIntensities(), intensity);
        // An empty intensities list, as buildApplySkuInfo passes, leaves the stored or default
        // intensities in place.
        TemplateConsts.TemplateWorkarounds.applyValidColors(colors, intensities);

        Log.info(TAG, "[generateApplySkuInfo] Start apply. beautyMode:" + mode +
                ", skuSetGuid:" + skuSetGuid +
                ", skuGuid:" + productGuid +
                ", patternGuid:" + patternGuid +
                ", paletteGuid:" + paletteGuid +
                ", intensity:" + (MoreCollections.isCollectionNullOrEmpty(colors) ? "N/A" : (Object) Integer.valueOf(colors.get(0).getIntensity())) +
                ",radiusIntensity:" + radiusIntensity);

        // The whitelist check comes last, after all resolution. A sku that is not published for
        // the product fails even when every guid is valid.
        if (checkWhiteList && !SkuHandler.getProductMaskSkuGuids(productGuid).contains(skuGuid)) {
            String message = "The SKU isn't presented in publish list. productGuid=" + productGuid + ", skuGuid=" + skuGuid;
            Log.warn(TAG, "[generateApplySkuInfoInternal] " + message);
            throw new IllegalArgumentException(message);
        }

        // The product, the palette and pattern, then the final guids as the sku item and sub item.
        return new ApplySkuInfo(
                entity,
                mode,
                productGuid,
                paletteGuid,
                patternGuid,
                finalSkuItemGuid,
                finalSubItemGuid,
                "",
                colors,
                radiusIntensity
        );
    }

    /**
     * The parameters shift roles here: skuGuid is the palette, skuItemGuid the sub-palette key and
     * subItemGuid the pattern. Example: palette "P" with no key and no pattern takes the first
     * one-color record, index text "2", giving key "P_2" and that record's pattern. A given key
     * "P_1_3" instead looks up records with index text "1, 3".
     */
    private static ApplySkuInfo generateSubPaletteApplySkuInfo(BeautyMode mode,
                                                               String productGuid,
                                                               String skuGuid,
                                                               String skuItemGuid,
                                                               String subItemGuid,
                                                               SkuEntity entity,
                                                               List<Integer> intensities,
                                                               int defaultIntensity) {

        String mappedPaletteGuid = skuGuid;
        String mappedPatternGuid = subItemGuid;
        final String modeStr = String.valueOf(mode);
        String usableSubPaletteGuid = skuItemGuid;
        Log.info(TAG, "[generateSubPaletteApplySkuInfo] Input sku parameters. Try to find first item. " +
                "beautyMode=" + modeStr + ", skuGuid=" + productGuid + ", skuItemGuid=" + skuGuid + ", subItemGuid=" + skuItemGuid + ", " +
                "subSubItemGuid=" + subItemGuid + ", " +
                "patternGuid=" + subItemGuid + ", paletteGuid=" + skuGuid + ", intensities" + intensities);

        // An empty palette falls back to the sku's first item, which throws for a missing or
        // DEFAULT entity.
        if (TextUtils.isEmpty(skuGuid)) {
            mappedPaletteGuid = findFirstSkuItemGuid(entity);
        }

        if (!TextUtils.isEmpty(mappedPaletteGuid)) {

            List<PatternPaletteInfo> patternPaletteInfoList;

            // With no sub-palette given, the first single-color record of the palette is used, or
            // the record for the given pattern if one was named. The result is turned into a
            // "<palette>_<indexes>" key.
            if (TextUtils.isEmpty(skuItemGuid)) {
                if (TextUtils.isEmpty(subItemGuid)) {
                    // Only single-color records qualify, so the default key names one palette
                    // color.
                    patternPaletteInfoList = FluentIterable.from(PatternPaletteInfoDao.getByPaletteId(YMKDatabase.getReadableDatabase2(), mappedPaletteGuid, null)).filter(info -> info.getColorCount() == 1).toList();
                    if (!MoreCollections.isCollectionNullOrEmpty(patternPaletteInfoList)) {
                        usableSubPaletteGuid = buildPaletteKeyWithColors(mappedPaletteGuid, patternPaletteInfoList.get(0).getPaletteColorIndexText());
                    }

                } else {
                    // With a pattern named, only the record for that palette and pattern is used;
                    // no record leaves the key empty and fails the check below.
                    PatternPaletteInfo patternPaletteInfo = PatternPaletteInfoDao.findByPaletteAndPattern(YMKDatabase.getReadableDatabase2(), mappedPaletteGuid, subItemGuid).orNull();
                    if (patternPaletteInfo != null) {
                        usableSubPaletteGuid = buildPaletteKeyWithColors(mappedPaletteGuid, patternPaletteInfo.getPaletteColorIndexText());
                    }
                    patternPaletteInfoList = null;
                }
            } else {
                patternPaletteInfoList = null;
            }

            // The pattern is looked up from the key only when none was given, reusing the list
            // already queried when possible.
            if (TextUtils.isEmpty(subItemGuid) && !TextUtils.isEmpty(usableSubPaletteGuid)) {

                if (patternPaletteInfoList == null) {
                    String keyForQuery = formatKeySuffix(mappedPaletteGuid, usableSubPaletteGuid);
                    // The key is turned back into stored index text for the query, for example
                    // "P_1_3" into "1, 3".
                    patternPaletteInfoList = PatternPaletteInfoDao.getByPaletteIdAndColorIndex(YMKDatabase.getReadableDatabase2(), mappedPaletteGuid, keyForQuery, "1");
                }

                if (!MoreCollections.isCollectionNullOrEmpty(patternPaletteInfoList)) {
                    mappedPatternGuid = patternPaletteInfoList.get(0).getPatternGuid();
                }
            }
        }

        // All three of palette, sub-palette key and pattern must be resolved, or nothing can be
        // applied.
        if (TextUtils.isEmpty(mappedPaletteGuid) || TextUtils.isEmpty(usableSubPaletteGuid) || TextUtils.isEmpty(mappedPatternGuid)) {

            throw new IllegalArgumentException("[generateSubPaletteApplySkuInfo] Fallback sku parameters. No item can be applied. " +
                    "beautyMode=" + mode + ", skuGuid=" + productGuid + ", skuItemGuid=" + skuGuid + ", subItemGuid=" + usableSubPaletteGuid + ", " +
                    "subSubItemGuid=" + subItemGuid + ", " +
                    "patternGuid=" + mappedPatternGuid + ", paletteGuid=" + mappedPaletteGuid);
        }

        // Intensities are resolved against the chosen key, so only the colors it names take stored
        // values.
        final List<YMKPrimitiveData.MakeupColor> resultColors = buildSubPaletteColors(mappedPatternGuid, mappedPaletteGuid, usableSubPaletteGuid, intensities, defaultIntensity);

        // The palette also fills skuItemGuid, the key fills subItemGuid and the pattern fills
        // subSubItemGuid; the radius intensity is 0.
        return new ApplySkuInfo(
                entity,
                mode,
                productGuid,
                mappedPaletteGuid,
                mappedPatternGuid,
                mappedPaletteGuid,
                usableSubPaletteGuid,
                mappedPatternGuid,
                resultColors,
                0
        );
    }

    private static String formatKeySuffix(String mappedPaletteGuid, String subItemGuid) {
        // This reverses the intensity-key form into the stored index form, so "P_1_3" becomes "1,
        // 3". Only the trailing ", " is cut. An empty remainder gives "" because split always
        // yields at least one element.
        String[] subPaletteColorIndexes = subItemGuid.replace(mappedPaletteGuid + "_", "").split("_");
        StringBuilder subPaletteBuilder = new StringBuilder(subPaletteColorIndexes.length * 3);
        for (String colorIndex : subPaletteColorIndexes) {
            subPaletteBuilder.append(colorIndex);
            subPaletteBuilder.append(", ");
        }
        subPaletteBuilder.setLength(subPaletteBuilder.length() - 2);

        return subPaletteBuilder.toString();
    }

    /**
     * Colors come from the set's references; the caller's intensities then go through
     * applyColorsOrDefault with the mode default. The result is the sku set form of ApplySkuInfo,
     * with skuSetGuid in both guid fields.
     */
    private static ApplySkuInfo generateSkuSetApplySkuInfo(BeautyMode mode,
                                                           String skuSetGuid,
                                                           SkuEntity entity,
                                                           List<Integer> intensities) {

        Log.info(TAG, "[generateApplySkuInfoForSkuSetInternal] Use sku set. " +
                "beautyMode=" + mode + ", skuSetGuid=" + skuSetGuid);

        List<YMKPrimitiveData.MakeupColor> colors = getSkuSetMakeupColors(mode, skuSetGuid);

        TemplateConsts.TemplateWorkarounds.applyColorsOrDefault(colors, intensities, LiveSettingCtrl.defaultIntensityFor(mode));
        return new ApplySkuInfo(
                entity,
                mode,
                skuSetGuid,
                colors
        );
    }

    /**
     * One color per reference, in reference order, taken from the referenced palette at the
     * referenced index, with the reference's shine and color intensity. Example: references to
     * palette A index 1 and palette B index 0 give [A[1], B[0]].
     */
    public static List<YMKPrimitiveData.MakeupColor> getSkuSetMakeupColors(BeautyMode mode,
                                                                           String skuSetGuid) {
        final SkuSetSupportedPattern.PatternSettings skuSetMetadata = Objects.requireNonNull(getHairDyeSkuSet(skuSetGuid).getMetadata());
        final ImmutableList.Builder<YMKPrimitiveData.MakeupColor> builder = new ImmutableList.Builder<>();
        List<Integer> intensities = new ArrayList<>();

        for (SkuSetRecord colorRef : skuSetMetadata.colorReferences) {

            final List<YMKPrimitiveData.MakeupColor> colors = PanelDataCenter.getPaletteColors(TemplateHelper.getPalette(colorRef.paletteGuid));
            int colorIndex = colorRef.getPaletteColorIndex();
            // The palette color index is checked before the colors are read, so a stale reference
            // fails with context instead of an index error.
            if (colorIndex < 0 || colorIndex >= colors.size()) {
                throw new IllegalArgumentException("color index out of bounds, skuSetGuid=" + skuSetGuid + ", colorRef.paletteGuid=" + colorRef.paletteGuid + ", colors.size()=" + colors.size() + ", colorRef.getPaletteColorIndex()=" + colorRef.getPaletteColorIndex());
            }
            YMKPrimitiveData.MakeupColor color = colors.get(colorIndex);
            // The palette colors are modified in place with the shine of the reference.
            color.setShineIntensity(colorRef.getShineIntensity());
            builder.add(color);

            intensities.add(colorRef.getColorIntensity());
        }
        // ImmutableList prevents adding or removing colors; the MakeupColor objects inside can
        // still be changed.
        final ImmutableList<YMKPrimitiveData.MakeupColor> colors = builder.build();
        TemplateConsts.TemplateWorkarounds.applyColorsOrDefault(colors, intensities, LiveSettingCtrl.defaultIntensityFor(mode));
        return colors;
    }

    /**
     * Returns true when the guids cannot be applied for this mode. packageId is the pattern and
     * subItemGuid the palette; empty guids count as invalid.
     */
    private static boolean isInvalidSkuParameter(BeautyMode mode,
                                                 String packageId,
                                                 String subItemGuid) {
        final SQLiteDatabase readableDatabase = YMKDatabase.getReadableDatabase2();
        boolean result;
        switch (mode) {
            case SKIN_TONER:
            case HAIR_DYE:
                // These modes apply by palette only, so just the palette must exist.
                result = TextUtils.isEmpty(subItemGuid) || PaletteDao.getById(readableDatabase, subItemGuid) == null;
                break;
            case EYE_WEAR:
            case HAIR_BAND:
            case NECKLACE:
            case EARRINGS:
            case HAT:
                // Accessories apply by pattern only, so just the pattern must exist.
                result = TextUtils.isEmpty(packageId)
                        || PatternInfoDao.getById(readableDatabase, packageId) == null;
                break;

            default:
                // All other modes need this exact pattern/palette pair to be stored.
                result = TextUtils.isEmpty(subItemGuid) || TextUtils.isEmpty(packageId)
                        || !PatternPaletteInfoDao.findByPaletteAndPattern(readableDatabase, subItemGuid, packageId).isPresent();
        }
        return result;
    }

    /**
     * Scans the sku's item guids as candidate patterns and returns "" when none is usable. Throws
     * through validateSku for a null or DEFAULT entity.
     */
    private static String findFirstPatternGuidForMode(final BeautyMode mode, SkuEntity entity) {
        validateSku(entity);
        final List<String> itemGuidList = FluentIterable.from(SkuItemDao.getBySkuGuid(YMKDatabase.getReadableDatabase2(), entity.getSkuGuid()))
                .filter(Predicates.notNull())
                .transform(item -> Objects.requireNonNull(item).getItemGuid())
                .toList();
        return findFirstUsablePatternGuid(mode, itemGuidList).or("");
    }

    /**
     * Candidates are tried in list order, with one database read each, until one fits.
     */
    private static Optional<String> findFirstUsablePatternGuid(BeautyMode mode, List<String> itemGuidList) {
        for (String itemGuid : itemGuidList) {
            final PatternTemplate pattern = PatternInfoDao.getById(YMKDatabase.getReadableDatabase2(), itemGuid);
            // The first pattern that exists and whose texture mode suits this beauty mode is
            // chosen.
            if (pattern != null
                    && !SubItemInfo.isUnsupportedTexture(mode, YMKPrimitiveData.TextureSupportedMode.fromString(pattern.getTextureSupportedMode()))) {
                return Optional.of(itemGuid);
            }
        }

        return Optional.absent();
    }

    /**
     * First non-null item guid of the sku, in the order SkuItemDao returns them, or "" when it has
     * none.
     */
    private static String findFirstSkuItemGuid(SkuEntity entity) {
        validateSku(entity);
        final List<String> guidList = FluentIterable.from(SkuItemDao.getBySkuGuid(YMKDatabase.getReadableDatabase2(), entity.getSkuGuid()))
                .filter(Predicates.notNull())
                .transform(item -> Objects.requireNonNull(item).getItemGuid())
                .toList();
        if (!guidList.isEmpty()) {
            return guidList.get(0);
        }
        return "";
    }

    /**
     * Returns the first palette guid linked to the given pattern through getPaletteIds, or "" when
     * none.
     */
    private static String getFirstPatternGuidForPalette(String patternGuid) {
        final List<String> paletteGuidList = PatternPaletteInfoDao.getPaletteIds(YMKDatabase.getReadableDatabase2(), Collections.singletonList(patternGuid), true);

        if (!paletteGuidList.isEmpty()) {
            return paletteGuidList.get(0);
        }

        return "";
    }

    /**
     * Same shape of result, read through getPaletteIdsByPatternId.
     */
    private static String getFirstPatternGuid(String patternGuid) {
        final List<String> paletteGuidList = PatternPaletteInfoDao.getPaletteIdsByPatternId(YMKDatabase.getReadableDatabase2(), patternGuid, true);

        if (!paletteGuidList.isEmpty()) {
            return paletteGuidList.get(0);
        }

        return "";
    }

    /**
     * Offset and radius take stored values and fall back to the given options when the store has
     * -1. Example: no stored intensities and a palette whose first color has intensity 60 give
     * intensity 60; stored offset 5 and radius -1 give offset 5 and the options' radius.
     */
    private static SkuApplyUnit.Options buildMakeupOptions(
            String packageGuid,
            String paletteGuid,
            SkuApplyUnit.Options options) {

        // -1 means no value was found. The first stored color intensity is used, then the
        // palette's first color intensity, then -1 stays.
        int intensity = -1;

        final List<Integer> intensityList = TemplateHelper.getColorIntensities(packageGuid, paletteGuid);
        if (!intensityList.isEmpty()) {
            intensity = intensityList.get(0);
        }

        final YMKPrimitiveData.Palette palette = TemplateHelper.getPalette(paletteGuid);
        if (intensity == -1) {
            final List<YMKPrimitiveData.MakeupColor> colors = PanelDataCenter.getPaletteColors(palette);
            if (!MoreCollections.isCollectionNullOrEmpty(colors)) {
                intensity = colors.get(0).getIntensity();
            }
        }

        // The pattern and palette guids are the key for the stored offset and radius values.
        int offset = TemplateHelper.getOffset(packageGuid, paletteGuid);

        // A stored value of -1 means unset, so the value from the given options is used.
        if (offset == -1) {
            offset = options.getOffset();
        }

        int alpha = TemplateHelper.getRadiusIntensity(packageGuid, paletteGuid);

        if (alpha == -1) {
            alpha = options.getRadiusIntensity();
        }

        return new SkuApplyUnit.Options.Builder()
                .setIntensity(intensity)
                .setOffset(offset)
                .setRadiusIntensity(alpha)
                .build();
    }

    public static void clearSkuAndLookHandlers() {
        // Clears both handlers. Work registered after this throws IllegalStateException.
        SkuHandler.release();
        LookHandler.release();
    }

    /**
     * Queries one sku's metadata and hands it to useLatestSku; a failed query fails the Single.
     */
    private static Single<SkuEntity> downloadIfSkuUpdated(SkuEntity skuEntity,
                                                          DownloadTaskCancelable cancelable,
                                                          Configuration.ImageSource imageSource,
                                                          ProgressCallback progressCallback) {
        Log.info(TAG, "downloadIfSkuUpdated start.");
        String skuGuid = skuEntity.getSkuGuid();
        return querySkuMetadata(skuGuid)
                .flatMap(metadata -> useLatestSku(metadata, cancelable, imageSource, progressCallback));
    }

    /**
     * Downloads with NORMAL priority when the stored copy was cleared or was never there;
     * otherwise returns the stored entity.
     */
    static Single<SkuEntity> useLatestSku(SkuRecord metadata, DownloadTaskCancelable cancelable, Configuration.ImageSource imageSource, ProgressCallback progressCallback) throws Exception {
        // Clears outdated cached skus. The lookup below then misses for a newer sku
        // and downloads it again.
        filterOutdatedSkus(Collections.singleton(metadata));
        // Read after the filter's transaction has committed, so a cleared sku is no longer found.
        Optional<SkuEntity> optionalSku = SkuDao.findBySkuGuid(YMKDatabase.getReadableDatabase2(), metadata.getSkuGuid());
        if (!optionalSku.isPresent()) {
            return downloadSku(metadata.getSkuGuid(), cancelable, NetworkTaskManager.TaskPriority.NORMAL, imageSource, progressCallback);
        }
        return Single.just(optionalSku.get());
    }

    /**
     * Keyed by sku guid; if a guid came back twice, the record seen last wins.
     */
    static Single<Map<String, SkuRecord>> querySkuMetadataMap(Collection<String> skuGuids,
                                                              int days) {
        return querySkuMetadataObservable(skuGuids, days)
                .collectInto((Map<String, SkuRecord>) new ConcurrentHashMap<String, SkuRecord>(), (map, record) -> map.put(record.getSkuGuid(), record));
    }

    /**
     * days is passed to the query unchanged; the callers in this class pass 0.
     */
    static Observable<SkuRecord> querySkuMetadataObservable(Collection<String> skuGuids, int days) {
        // Only the metadata of missing or newer skus flows on. Up-to-date ones are filtered out.
        return SkuDownloader.queryByGuids(skuGuids, days,
                        new SkuDownloader.RequestOptions.Builder().priority(NetworkTaskManager.TaskPriority.NORMAL).build())
                .map(SkuQueryResult::getOrThrow).flattenAsObservable(ApplyEffectUtility::filterOutdatedSkus);
    }

    static Single<SkuRecord> querySkuMetadata(String skuGuid) {
        return querySkuMetadataMap(Collections.singleton(skuGuid), 0)
                .map(metadataMap -> {
                    // A sku not in the reply, or dropped by filterOutdatedSkus because it is
                    // already current, shows up here as an error.
                    if (metadataMap.isEmpty() || metadataMap.get(skuGuid) == null) {
                        throw new Exception("get metadata from server failed, guid=" + skuGuid);
                    }
                    return metadataMap.get(skuGuid);
                });
    }

    /**
     * Threads are named from the prefix SkuAndLookDownloadExecutor# plus a number, which makes
     * them easy to find in thread dumps.
     */
    private static Executor createDownloadExecutor() {
        // Core and maximum pool sizes are both maxThreadCount, so the pool never grows past it.
        // The unbounded LinkedBlockingQueue holds the overflow tasks; tasks are never rejected for
        // lack of room.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(maxThreadCount,
                threadPoolMaxSize,
                THREAD_POOL_KEEP_ALIVE,
                keepAliveTimeUnit,
                new LinkedBlockingQueue<Runnable>(),
                NamedThreadFactory.newNumberedFactory("SkuAndLookDownloadExecutor#"));
        // Without core-thread timeout the core threads would stay alive forever. With it, every
        // thread ends after 30 idle seconds and the pool can shrink to zero.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
