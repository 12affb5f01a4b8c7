/*
 * Syncs skin care recommendation content from a server into local preferences and database tables,
 * and answers recommendation and survey-form requests from that stored content. A sync first
 * fetches content URLs and compares the server timestamp and the configured IDs with stored
 * values. If anything differs, it downloads in order the survey JSON, the setting JSON with its
 * script, the product metadata with child products and thumbnails, and any older thumbnails that
 * still have no file. Product rows are written in one transaction, and the buffered preference
 * edits are committed only after that. A recommendation runs the stored script through a supplied
 * JavaScript executor and maps the returned IDs to stored products, nesting children up to ten
 * levels, while the syncingTask slot and clearing flag keep syncs and clearing from overlapping.
 */
package com.renvivel.perfectlib;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.common.PfCommons;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.RequestTask;
import com.renvivel.common.utility.BasicPreferences;
import com.renvivel.common.utility.DatabaseSharedPreferences;
import com.renvivel.common.utility.EventPublisher;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.exceptions.NoSurveyResultException;
import com.renvivel.perfectlib.exceptions.NoSurveySettingException;
import com.renvivel.perfectlib.exceptions.SkinCareRecommendationIdNotSetException;
import com.renvivel.perfectlib.exceptions.SurveySyncingException;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.InternalErrorRetriever;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.core.database.ymk.downloadimage.DownloadImageDao;
import com.renvivel.perfectlib.core.database.ymk.downloadimage.DownloadImageInfo;
import com.renvivel.perfectlib.core.database.ymk.skincare.SkinCareProductDao;
import com.renvivel.perfectlib.core.database.ymk.skincare.SkinCareProductResult;
import com.renvivel.perfectlib.core.database.ymk.skincare.SkinCareProductRelation;
import com.renvivel.perfectlib.core.database.ymk.skincare.SkinCareProductRelationDao;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.ImageUrlResolver;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare.ProductPayloadResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare.ProductPayloadResponse.ProductPayload;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare.ContentUrlsResponse;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkRequestFactories.SkinCareFactory;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkRequestFactories.SkinCareListFactory;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKGetRecommendationEvent;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;
import com.renvivel.perfectlib.ymk.utility.networkcache.Factory;
import com.renvivel.thirdparty.com.google.common.collect.ArrayListMultimap;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableSet;
import com.renvivel.thirdparty.com.google.common.collect.Lists;
import com.renvivel.thirdparty.com.google.common.collect.Maps;
import com.renvivel.thirdparty.com.google.common.collect.Multimap;
import com.renvivel.thirdparty.com.google.common.collect.Multimaps;
import com.renvivel.thirdparty.com.google.common.util.concurrent.Uninterruptibles;
import com.renvivel.thirdparty.com.google.gson.JsonObject;
import com.renvivel.thirdparty.com.google.gson.JsonPrimitive;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.SingleEmitter;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposable;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposables;
import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.thirdparty.io.reactivex.internal.functions.Functions;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Reached through getInstance; the private constructor keeps other code from creating more
 * instances, so every caller shares the syncingTask slot and the clearing flag.
 */
final class SkinCare3RecommendationHandler {

    private static final String TAG = "SkinCare3RecommendationHandler";

    /**
     * Holds the sync that is currently installed, or null. createSyncingTask installs it by
     * compare-and-set, and the task's completable resets it to null when it completes or is
     * disposed. While it is set, clearAll and clearAllData refuse to run.
     */
    final AtomicReference<RecommendationHandler.SyncingTask> syncingTask = new AtomicReference<>();
    /**
     * True while clearAll or clearAllData is wiping data. While it is set, getRecommendedProducts
     * reports a failure and prepareSyncingTask throws, so neither reads or writes tables that are
     * being emptied.
     */
    final AtomicBoolean clearing = new AtomicBoolean();

    private SkinCare3RecommendationHandler() {
    }

    /**
     * Maps a parsed script result to product objects built from stored rows. Products the database
     * does not hold are dropped, and the output keeps the order of the script's list. Example: a
     * result listing 12, 7 and 99, where only 12 and 7 are stored, gives two products, 12 then 7,
     * each carrying its own child tree.
     */
    static List<SkinCareProduct> convertToProducts(boolean useThumbnailCache, Configuration.ImageSource imageSource, RecommendationResult recommendationResult) {
        Log.info(TAG, "[convertToProducts] get " + recommendationResult.results.products.size() + " products, status=" + recommendationResult.status);
        // Product IDs are turned into strings to match the database keys. Lookup starts at depth
        // 1.
        return querySkinCareProducts(useThumbnailCache, imageSource, Observable.fromIterable(recommendationResult.results.products).map(product -> Long.toString(product.productId)).toList().blockingGet(), 1);
    }

    /**
     * Builds one level of the product tree. It reads the rows for productIds in one query, then
     * for each found product reads its child IDs from the relation table and recurses with depth
     * plus one. Products reached at depth 10 are returned with an empty child list.
     */
    private static List<SkinCareProduct> querySkinCareProducts(boolean useThumbnailCache, Configuration.ImageSource imageSource, List<String> productIds, int depth) {
        // uniqueIndex requires distinct IDs. A duplicate ID returned by the query throws here.
        final Map<String, SkinCareProductResult> rootProductsResultMap = Maps.uniqueIndex(SkinCareProductDao.instance.getProductsByIds(YMKDatabase.getReadableDatabase2(), productIds), r -> Objects.requireNonNull(r).productId);
        Log.info(TAG, "[querySkinCareProducts] match " + rootProductsResultMap.size() + " products from database");
        final List<SkinCareProduct> resultProducts = new ArrayList<>();
        for (final String rootProductId : productIds) {
            // IDs with no row in the database are dropped, so the result can be shorter than the
            // input. Input order is otherwise kept.
            if (rootProductsResultMap.get(rootProductId) == null) {
                continue;
            }
            //build child node
            final List<SkinCareProduct> SkinCareProducts;
            // Recursion is capped at 10 levels of child products, so a cycle in the relation table
            // cannot recurse without end. Deeper levels are returned with no children.
            if (depth >= 10) {
                Log.warn(TAG, "Product has recursive reference?");
                SkinCareProducts = Collections.emptyList();
            } else {
                // Child IDs come from the relation table that saveProducts rebuilds from the
                // fetched payloads, not from the stored payload JSON.
                final List<String> childProductIds = SkinCareProductRelationDao.instance.getReferencedProductIds(YMKDatabase.getReadableDatabase2(), rootProductId);
                if (childProductIds.isEmpty()) {
                    SkinCareProducts = Collections.emptyList();
                } else {
                    SkinCareProducts = querySkinCareProducts(useThumbnailCache, imageSource, childProductIds, depth + 1);
                }
            }
            // The map lookup cannot be null here because missing IDs were skipped above. The child
            // list is empty when there are no children or the depth cap was hit.
            resultProducts.add(new SkinCareProduct(Objects.requireNonNull(rootProductsResultMap.get(rootProductId)), SkinCareProducts, useThumbnailCache, imageSource));
        }
        return resultProducts;
    }

    /**
     * Builds a candidate task on every call but installs it only when the slot is empty. The
     * completable is deferred and cached, so runSyncServer starts only on the first subscription,
     * and every later subscriber receives the same outcome instead of starting a second sync.
     */
    private RecommendationHandler.SyncingTask createSyncingTask() {
        final DownloadTaskCancelable cancelable = new DownloadTaskCancelable("SkinCare3RecommendationHandler#syncServer");
        // One publisher per task. prepareSyncingTask subscribes each caller's callback to it, and
        // the callback handed to runSyncServer is built from this handler and this publisher.
        final EventPublisher eventPublisher = new EventPublisher();
        // Freeing the slot on completion or disposal lets a later syncServer call create a fresh
        // task rather than rejoin a finished one.
        final Completable completable =
                Completable.defer(() -> runSyncServer(cancelable, new SkinCare3RecommendationHandlerClosure(this, eventPublisher)))
                        .doOnComplete(() -> syncingTask.set(null))
                        .doOnDispose(() -> syncingTask.set(null))
                        .cache();

        RecommendationHandler.SyncingTask syncingTask;
        // Compare-and-set loop: only one syncing task is installed at a time. A caller that loses
        // the race returns the task that is already installed, so concurrent syncServer calls
        // share one run and their callbacks share one publisher.
        for (; ; ) {
            syncingTask = this.syncingTask.get();
            //already has syncing task
            if (syncingTask != null) {
                return syncingTask;
            }
            // A candidate that loses the race is dropped. Its completable was never subscribed, so
            // no network work ran for it.
            syncingTask = new RecommendationHandler.SyncingTask(cancelable, eventPublisher, completable);
            if (this.syncingTask.compareAndSet(null, syncingTask)) {
                break;
            }
        }
        return syncingTask;
    }

    /**
     * Starts the batched metadata fetch at depth 1, the same starting depth that convertToProducts
     * uses for database lookup, so both stop after the same number of levels.
     */
    static Single<Map<String, ProductPayload>> fetchProducts(List<String> productIds) {
        return fetchProductsInBatches(productIds, 1);
    }

    /**
     * Adds an image record to imageInfoMap for every payload that has an image URL. When
     * thumbnails are cached, it also plans one download per distinct URL. It returns the planned
     * count and an Observable that runs those downloads; nothing downloads until that Observable
     * is subscribed. Example: three products, two sharing URL A and one using URL B, give three
     * builders and a count of 2.
     */
    static Pair<Integer, Observable<File>> createThumbnailDownloads(DownloadTaskCancelable cancelable, final boolean useThumbnailCache, Multimap<String, DownloadImageInfo.Builder> imageInfoMap, Map<String, ProductPayload> productPayloadMap) {
        // Keyed by URL, so repeated URLs reuse the one pending Single instead of downloading the
        // same image twice.
        final Map<String, Single<File>> downloadTasks = new HashMap<>();

        for (Map.Entry<String, ProductPayload> productPayloadEntry : productPayloadMap.entrySet()) {
            final String productId = productPayloadEntry.getKey();
            final ProductPayload productPayload = productPayloadEntry.getValue();
            final String imageUrl = productPayload.getImageUrl();
            // A product with no image URL gets neither an image record nor a download.
            if (TextUtils.isEmpty(imageUrl)) {
                continue;
            }
            // The image record is added even when thumbnails are not cached. In that case the file
            // path stays unset.
            imageInfoMap.put(imageUrl, new DownloadImageInfo.Builder().setUrl(imageUrl).setProductId(productId).setType(DownloadImageDao.DownloadImageType.SKIN_CARE_3));
            if (useThumbnailCache) {
                // Several products can share one image URL. Each product gets its own image
                // record, but only one download per URL is made, and it fills the file path of
                // every record for that URL.
                if (!downloadTasks.containsKey(imageUrl)) {
                    downloadTasks.put(imageUrl, downloadThumbnail(imageUrl, cancelable));
                }
            }
        }
        // flatMapSingle runs the downloads concurrently. Each success writes the file path and
        // size into every builder for that URL. A single failed download errors the whole
        // Observable, which fails downloadProducts.
        final Observable<File> downloadImagesTask = Observable.fromIterable(downloadTasks.entrySet()).flatMapSingle(downloadTaskEntry -> {
            final String imageUrl = downloadTaskEntry.getKey();
            return downloadTaskEntry.getValue()
                    .doOnSuccess(file -> {
                        Log.info(TAG, "[getThumbnailDownloadTasks] download successfully. url=" + imageUrl);
                        for (DownloadImageInfo.Builder downloadImageInfoBuilder : imageInfoMap.get(imageUrl)) {
                            downloadImageInfoBuilder.setFilePath(file.getAbsolutePath()).setFileSize(file.length());
                        }
                        Log.info(TAG, "[getThumbnailDownloadTasks] builder updated. url=" + imageUrl);
                    })
                    .doOnError(e -> Log.error(TAG, "[getThumbnailDownloadTasks] download failed. url=" + imageUrl, e));
        });
        // The count is the divisor in downloadProducts' progress formula. It is zero when
        // useThumbnailCache is false, and then the Observable emits nothing.
        return Pair.create(downloadTasks.size(), downloadImagesTask);
    }

    /**
     * The holder class is loaded on the first call, so the instance is created lazily and only
     * once, following the standard Java class-initialization rules.
     */
    static SkinCare3RecommendationHandler getInstance() {
        return Singleton.instance;
    }

    /**
     * Compares fetched payloads with stored rows by product ID and fills both output collections
     * in place. outputChangedProductMap gains new or newer products. outputDeletedProductIds must
     * already hold every stored ID so that only stale ones remain. Example: stored {A at 5, B at
     * 9}, fetched {A at 7, C at 1}, and a deleted list that starts as [A, B] end with changed {A,
     * C} and deleted [B].
     */
    static void findChangedProducts(Map<String, ProductPayload> productPayloadMap, Map<String, ProductPayload> outputChangedProductMap, List<String> outputDeletedProductIds) {
        // uniqueIndex requires distinct product IDs in the table. A repeated ID throws and fails
        // the sync step.
        final Map<String, SkinCareProductResult> oldProductDbMap = Maps.uniqueIndex((List<SkinCareProductResult>) SkinCareProductDao.instance.getAll(YMKDatabase.getReadableDatabase2()), r -> Objects.requireNonNull(r).productId);
        for (final Map.Entry<String, ProductPayload> productPayloadEntry : productPayloadMap.entrySet()) {
            final String productId = productPayloadEntry.getKey();
            final ProductPayload productPayload = productPayloadEntry.getValue();

            // deletedProductIds starts as every ID in the database. Every ID the server still
            // returns is removed here, so what remains are products the server no longer lists.
            outputDeletedProductIds.remove(productId);

            //use lastModified to compare product's version
            final SkinCareProductResult skinCareProductResult = oldProductDbMap.get(productId);
            // A product is rewritten only when the server's lastModified is newer than the stored
            // one. Equal timestamps count as unchanged.
            if (skinCareProductResult != null && skinCareProductResult.lastModified >= productPayload.lastModified) {
                continue;
            }
            outputChangedProductMap.put(productId, productPayload);
        }
    }

    /**
     * Fetches metadata for the setting's product IDs and their children, works out which products
     * changed or were removed, and downloads thumbnails for the changed ones. It writes nothing
     * itself. On success it stores a saveProducts action in onThumbnailsDownloads, which
     * runSyncServer runs at the end. Progress moves from about 0.6 to 0.8 across the downloads.
     */
    static Completable downloadProducts(DownloadTaskCancelable cancelable, RecommendationHandler.SyncServerCallback syncServerCallback, List<String> productIds, boolean useThumbnailCache, AtomicReference<Action> onThumbnailsDownloads) {
        // These three collections are shared by the stages below and by the deferred save action.
        // The stages can run on different threads, such as the download scheduler, which is why
        // concurrent and synchronized wrappers are used.
        final Map<String, ProductPayload> productPayloadMap = new ConcurrentHashMap<>();
        final List<String> deletedProductIds = Collections.synchronizedList(new ArrayList<>());
        final Multimap<String, DownloadImageInfo.Builder> imageInfoMap = Multimaps.synchronizedMultimap(ArrayListMultimap.create());
        // Deferring the fetch moves the cancel check and the network request to subscription time,
        // after the survey and setting steps of the concat.
        return Single.defer(() -> {
                    cancelable.throwIfCanceled();
                    Log.info(TAG, "[downloadProducts] start");
                    return fetchProducts(productIds);
                })
                .doOnSuccess(map -> {
                    // map holds every fetched payload, unchanged ones included, while
                    // productPayloadMap receives only the changed subset. saveProducts later takes
                    // both: the full map to rebuild relations and the subset to upsert rows.
                    Log.info(TAG, map.size() + " product metadata queried");
                    // The deleted-ID list must be filled before findChangedProducts runs, because
                    // that method only removes entries from it.
                    deletedProductIds.addAll(SkinCareProductDao.instance.getAllProductIds(YMKDatabase.getReadableDatabase2()));
                    findChangedProducts(map, productPayloadMap, deletedProductIds);
                    Log.info(TAG, productPayloadMap.size() + " new products; " + deletedProductIds.size() + " removed products");
                    // About 0.6 marks the end of the metadata stage.
                    PfCommons.runOnMainThread(() -> syncServerCallback.progress(0.6000000000000001));
                })
                .flatMap(map -> {
                    // Image records and downloads are planned only for changed products. Unchanged
                    // products keep the image records already stored.
                    final Pair<Integer, Observable<File>> thumbnailDownloadsCountObservablePair = createThumbnailDownloads(cancelable, useThumbnailCache, imageInfoMap, productPayloadMap);
                    final int thumbnailCount = thumbnailDownloadsCountObservablePair.first;
                    final AtomicInteger downloadedCount = new AtomicInteger();
                    // Each finished thumbnail reports ((done / total) + 1) * 0.2 + 0.4, which
                    // spans 0.6 to 0.8. With 4 thumbnails, the second gives (0.5 + 1) * 0.2 + 0.4
                    // = 0.7. When no downloads are planned, nothing is emitted, so the division by
                    // a zero count never runs.
                    return thumbnailDownloadsCountObservablePair.second
                            .doOnNext(file -> PfCommons.runOnMainThread(() -> syncServerCallback.progress(((double) downloadedCount.incrementAndGet() / thumbnailCount + 1.0) * 0.2 + 0.4)))
                            .ignoreElements()
                            .toSingleDefault(map);
                })
                .doOnSuccess(map -> {
                    // products are saved to database after all thumbnails are downloaded
                    onThumbnailsDownloads.set(() -> saveProducts(map, productPayloadMap, deletedProductIds, imageInfoMap));
                    Log.info(TAG, "[downloadProducts] end");
                })
                .doOnError(e -> Log.error(TAG, "[downloadProducts] failed", e))
                .ignoreElement();
    }

    /**
     * Fills in files for stored image records of this type whose path is still unset, such as
     * records saved while thumbnails were not being cached. Each success updates the database row
     * directly rather than a buffered builder. When useThumbnailCache is false, it completes at
     * once.
     */
    static Completable downloadThumbnailsIfNeeded(DownloadTaskCancelable cancelable, RecommendationHandler.SyncServerCallback syncServerCallback, final boolean useThumbnailCache) {
        return (!useThumbnailCache)
                ? Completable.complete()
                // download the images of older records that haven't been downloaded yet
                : Completable.defer(() -> {
                    cancelable.throwIfCanceled();
                    Log.info(TAG, "[downloadThumbnailsForOlderRecords] Start download the images that haven't downloaded");
                    // The URL list is read when the Completable runs, which is after the earlier
                    // steps of the concat have finished.
                    final List<String> imageUrls = DownloadImageDao.INSTANCE.getUrlsWithoutPath(YMKDatabase.getReadableDatabase2(), DownloadImageDao.DownloadImageType.SKIN_CARE_3);
                    final int imageCount = imageUrls.size();
                    Log.info(TAG, "[downloadThumbnailsForOlderRecords] " + imageCount + " images need to be downloaded");
                    final AtomicInteger downloadedCount = new AtomicInteger();
                    // toList waits for every download to finish, and any single failure fails this
                    // step.
                    return Observable.fromIterable(imageUrls)
                            .flatMapSingle(imageUrl -> downloadThumbnail(imageUrl, cancelable)
                                    .doOnSuccess(file -> {
                                        Log.info(TAG, "[processProducts] Download success url=" + imageUrl);
                                        final SQLiteDatabase writableDatabase = YMKDatabase.getWritableDatabase2();
                                        DownloadImageDao.INSTANCE.updatePathAndSize(writableDatabase, imageUrl, file.getAbsolutePath(), file.length());
                                        // Older undownloaded images fill the 0.8 to 0.99 band,
                                        // leaving 1.0 for the final commit. With 10 images, the
                                        // fifth one gives 5 * 0.19 / 10 + 0.8 = 0.895.
                                        final double progress = downloadedCount.incrementAndGet() * 0.19 / imageCount + 0.8;
                                        PfCommons.runOnMainThread(() -> syncServerCallback.progress(progress));
                                    })
                                    .doOnError(e -> Log.error(TAG, "[processProducts] Download failed url=" + imageUrl, e)))
                            .toList()
                            .doOnSuccess(files -> Log.info(TAG, "[downloadThumbnailsForOlderRecords] Download images success"))
                            .ignoreElement();
                });
    }

    /**
     * Fetches the survey JSON as text and buffers it in the shared editor under SURVEY_CONTENT.
     * getSurveyForm sees it only after runSyncServer commits the editor. Reports 0.2 on success.
     */
    static Completable downloadSurveyContent(final String surveyUrl, final DownloadTaskCancelable cancelable, RecommendationHandler.SyncServerCallback syncServerCallback, SharedPreferences.Editor preferencesEditor) {
        // Cancellation is checked both when the chain is built and again when it runs.
        cancelable.throwIfCanceled();
        return Single.defer(() -> {
                    cancelable.throwIfCanceled();
                    Log.info(TAG, "[downloadSurveyContent] start url=" + surveyUrl);
                    return new Factory.StringResponseBuilder(surveyUrl, RequestTask.RequestMethod.GET).build();
                })
                .doOnSuccess(response -> {
                    preferencesEditor.putString("SURVEY_CONTENT", (String) response.getResult());
                    PfCommons.runOnMainThread(() -> syncServerCallback.progress(0.2));
                    Log.info(TAG, "[downloadSurveyContent] end");
                })
                .doOnError(e -> Log.error(TAG, "[downloadSurveyContent] failed", e))
                .ignoreElement();
    }

    /**
     * Fetches payloads for productIds in batches and merges them into one map keyed by product ID.
     * It then fetches any referenced child IDs not yet in the map, one level per recursive call.
     * depth counts these rounds, and no further round starts once it reaches 10.
     */
    static Single<Map<String, ProductPayload>> fetchProductsInBatches(List<String> productIds, int depth) {
        // Product IDs are requested in batches of at most 30 per request. For example, 65 IDs
        // become batches of 30, 30 and 5.
        return Observable.fromIterable(Lists.partition(productIds, 30))
                .flatMapSingle(productIdsBatch -> new SkinCareListFactory(productIdsBatch).build())
                .map(response -> ((ProductPayloadResponse) Objects.requireNonNull(response.getResult())).productIds)
                .flatMapIterable(Functions.identity())
                .collectInto(new ConcurrentHashMap<String, ProductPayload>(), (map, productPayload) -> map.put(productPayload.productId, productPayload))
                .flatMap(productPayloadMap -> {
                    // fetch the child products that are not fetched yet
                    final List<String> missingProductIds = new ArrayList<>();
                    // Example: if the first round returns A, which references B and C, and B is
                    // already in the map, only C is requested, at depth 2.
                    for (Map.Entry<String, ProductPayload> productPayloadEntry : productPayloadMap.entrySet()) {
                        for (String childId : productPayloadEntry.getValue().getReferencedProductIds()) {
                            // Only children not already in the map are requested, so shared
                            // children are fetched once per level.
                            if (!productPayloadMap.containsKey(childId)) {
                                missingProductIds.add(childId);
                            }
                        }
                    }
                    if (missingProductIds.isEmpty()) {
                        return Single.just(productPayloadMap);
                    }
                    // The same 10-level cap applies to fetching missing children. Past it, the map
                    // is returned with those children left absent.
                    if (depth >= 10) {
                        Log.warn(TAG, "Product has recursive reference?");
                        return Single.just(productPayloadMap);
                    }
                    // The deeper result is merged into this level's map, so the map returned at
                    // depth 1 holds every level fetched.
                    return fetchProductsInBatches(missingProductIds, depth + 1).map(missingProductPayloadMap -> {
                        productPayloadMap.putAll(missingProductPayloadMap);
                        return productPayloadMap;
                    });
                });
    }

    /**
     * Builds the whole sync chain, reporting progress from 0.0 to 1.0. The content-URL response
     * supplies the server's lastModified and the base URLs. If the stored state is current, the
     * chain completes with no downloads. Otherwise concatArray downloads the survey, then the
     * setting and products, then older thumbnails, each step starting only after the previous one
     * completes.
     */
    @SuppressLint("ApplySharedPref")
    static Completable runSyncServer(DownloadTaskCancelable cancelable, RecommendationHandler.SyncServerCallback syncServerCallback) {
        // Thumbnails are downloaded to files only when the image source is FILE.
        final boolean useThumbnailCache = (PerfectLib.configuration.imageSource == Configuration.ImageSource.FILE);
        final String surveyId = PerfectLib.configuration.skinCareSurveyId;
        final String recommendId = PerfectLib.configuration.skinCareSettingId;

        Log.info(TAG, "[syncServerInternal] needToDownloadThumbnail=" + useThumbnailCache + ", surveyId=" + surveyId + ", settingId=" + recommendId);
        // Both IDs are required. The exception escapes from building the chain, and syncServer
        // turns it into an onFailure callback.
        if (TextUtils.isEmpty(surveyId)) {
            throw new SkinCareRecommendationIdNotSetException("Doesn't have skin care survey ID.");
        }
        if (TextUtils.isEmpty(recommendId)) {
            throw new SkinCareRecommendationIdNotSetException("Doesn't have skin care setting ID.");
        }

        // downloadProducts fills this with the save step, and doOnComplete below reads it.
        final AtomicReference<Action> onThumbnailsDownloads = new AtomicReference<>();
        // One editor is shared by every download step, so their writes are buffered together and
        // stored in a single commit.
        final SharedPreferences.Editor preferencesEditor = Preferences.preferences.edit();
        PfCommons.runOnMainThread(() -> syncServerCallback.progress(0.0));
        // The first request returns the content URLs. Cancellation is checked again as soon as its
        // result arrives.
        return new SkinCareFactory().build()
                .map(response -> {
                    cancelable.throwIfCanceled();
                    return ((ContentUrlsResponse) Objects.requireNonNull(response.getResult())).result;
                })
                .doOnSuccess(result -> PfCommons.runOnMainThread(() -> syncServerCallback.progress(0.1)))
                .flatMapCompletable(result -> {
                    final SharedPreferences preferences = Preferences.preferences;
                    // A sync is skipped only when the stored timestamp is at least the server's
                    // and both configured IDs match the stored ones. Long.MIN_VALUE as the default
                    // makes a first run always proceed.
                    if (preferences.getLong("LAST_MODIFIED", Long.MIN_VALUE) >= result.lastModified
                            && surveyId.equals(preferences.getString("LAST_SURVEY_ID", null)) && recommendId.equals(preferences.getString("LAST_SETTING_ID", null))) {
                        Log.info(TAG, "[syncServerInternal] up-to-date");
                        return Completable.complete();
                    }
                    // The IDs are committed immediately on their own editor, not through the
                    // buffered one. LAST_MODIFIED is still written only at the end, so a failed
                    // sync keeps the old timestamp and the next run downloads again.
                    preferences.edit().putString("LAST_SURVEY_ID", surveyId).putString("LAST_SETTING_ID", recommendId).commit();
                    // A response without baseURLs fails the sync here, before any content download
                    // starts.
                    Objects.requireNonNull(result.baseURLs);
                    preferencesEditor.putLong("LAST_MODIFIED", result.lastModified);
                    // The product IDs emitted by the setting step feed downloadProducts, and the
                    // older-thumbnail step runs last.
                    return Completable.concatArray(downloadSurveyContent(result.baseURLs.buildSurveyUrl(surveyId), cancelable, syncServerCallback, preferencesEditor),
                            downloadRecommendSetting(result.baseURLs.buildRecommendationSettingUrl(recommendId), cancelable, syncServerCallback, preferencesEditor)
                                    .flatMapCompletable(productIds -> downloadProducts(cancelable, syncServerCallback, productIds, useThumbnailCache, onThumbnailsDownloads)),
                            downloadThumbnailsIfNeeded(cancelable, syncServerCallback, useThumbnailCache));
                })
                .doOnComplete(() -> {
                    // The action stays null when the up-to-date check skipped downloading, so
                    // there is nothing to save in that case. When it is set, saveProducts runs
                    // before the preference commit, so the stored LAST_MODIFIED moves forward only
                    // after the products are in the database.
                    final Action action = onThumbnailsDownloads.get();
                    if (action != null) {
                        action.run();
                    }
                    // This commits the survey content, setting JSON, script and LAST_MODIFIED that
                    // were buffered in this editor during the sync. A sync that fails before this
                    // point leaves none of them stored.
                    preferencesEditor.commit();
                    PfCommons.runOnMainThread(() -> syncServerCallback.progress(1.0));
                });
    }

    /**
     * Wraps the resolver's batch download for one URL as a Single that emits the downloaded file.
     * The wait ignores thread interrupts, and cancellation goes through the cancelable passed to
     * the resolver.
     */
    static Single<File> downloadThumbnail(String imageUrl, DownloadTaskCancelable cancelable) {
        // This blocks on the download, so it runs on the download scheduler and only the first
        // file of the single-request list is used.
        return Single.fromCallable(() -> (File) Uninterruptibles.getUninterruptibly(ImageUrlResolver.downloadImages(Collections.singletonList(new ImageUrlResolver.DownloadRequest(imageUrl)), NetworkTaskManager.TaskPriority.LOW, cancelable)
                        .map(files -> (File) files.get(0))
                        .toFuture()))
                .subscribeOn(ApplyEffectUtility.downloadScheduler);
    }

    /**
     * Fetches the setting JSON and buffers it, then parses it to get the script URL and the
     * product ID list. It then fetches the script and buffers it too. It emits the setting's
     * distinct product IDs for downloadProducts. Progress is about 0.3 after the setting and 0.4
     * after the script.
     */
    static Single<List<String>> downloadRecommendSetting(String settingUrl, DownloadTaskCancelable cancelable, RecommendationHandler.SyncServerCallback syncServerCallback, SharedPreferences.Editor preferencesEditor) {
        return Single.defer(() -> {
                    cancelable.throwIfCanceled();
                    Log.info(TAG, "[downloadRecommendRule] start url=" + settingUrl);
                    return new Factory.StringResponseBuilder(settingUrl, RequestTask.RequestMethod.GET).build();
                })
                .<List<String>>flatMap(response -> {
                    final String recommendSettingJson = (String) response.getResult();
                    preferencesEditor.putString("RECOMMENDATION_SETTING", recommendSettingJson);
                    PfCommons.runOnMainThread(() -> syncServerCallback.progress(0.30000000000000004));
                    // Cancellation is checked again before the second request for the script.
                    cancelable.throwIfCanceled();
                    // scriptPath in the parsed setting is the script's URL. productIds is a JSON
                    // array of numbers stored as a string.
                    final RecommendationSetting recommendSetting = GsonHelper.gson.fromJson(recommendSettingJson, RecommendationSetting.class);
                    return new Factory.StringResponseBuilder(recommendSetting.scriptPath, RequestTask.RequestMethod.GET).build()
                            .map(scriptResponse -> {
                                preferencesEditor.putString("RECOMMENDATION_JS", (String) scriptResponse.getResult());
                                PfCommons.runOnMainThread(() -> syncServerCallback.progress(0.4));
                                return new ArrayList<>(recommendSetting.toProductIdSet());
                            });
                })
                .doOnSuccess(productIdList -> Log.info(TAG, "[downloadRecommendRule] end"))
                .doOnError(e -> Log.error(TAG, "[downloadRecommendRule] failed", e));
    }

    /**
     * Applies one sync's results to the database. Changed products are upserted, removed products
     * and their image records are deleted, every relation is rebuilt from the full fetched map,
     * and all new image records are inserted. Image files that no record references any more are
     * then removed from disk.
     */
    static void saveProducts(Map<String, ProductPayload> productPayloadMap, Map<String, ProductPayload> changedProductPayloadMap, List<String> deletedProductIds, Multimap<String, DownloadImageInfo.Builder> imageInfoMap) {
        final List<DownloadImageInfo> deletedDownloadImageInfos = new ArrayList<>();
        final SQLiteDatabase writableDatabase = YMKDatabase.getWritableDatabase2();
        // Product upserts, deletions, the relation rebuild and image inserts all run in one
        // transaction. Files are deleted only after it finishes, so a rolled-back transaction
        // never loses files that are still referenced.
        DbUtility.runInTransaction(YMKDatabase.getWritableDatabase2(), () -> {
            //update products first
            for (final ProductPayload productPayload : changedProductPayloadMap.values()) {
                SkinCareProductDao.instance.insertOrReplace(writableDatabase, SkinCareProductResult.newBuilder().setProductId(productPayload.productId)
                        .setPayload(GsonHelper.gson.toJson(productPayload.payload)).setLastModified(productPayload.lastModified).build());
            }

            //remove deleted products and their download images from database
            synchronized (deletedProductIds) {
                for (final String deletedProductId : deletedProductIds) {
                    SkinCareProductDao.instance.deleteByProductId(writableDatabase, deletedProductId);
                    // Records are read before they are deleted so that their URL and path are
                    // still available for the reference check and the file cleanup below.
                    final List<DownloadImageInfo> downloadImageInfos = DownloadImageDao.INSTANCE.getByReferenceId(writableDatabase, deletedProductId);
                    DownloadImageDao.INSTANCE.deleteByReferenceId(writableDatabase, deletedProductId);
                    for (final DownloadImageInfo downloadImageInfo : downloadImageInfos) {
                        // A file is removed only when no remaining record points at its URL.
                        // Images shared with surviving products are kept.
                        if (DownloadImageDao.INSTANCE.getByUrl(writableDatabase, downloadImageInfo.getUrl()).isEmpty()) {
                            deletedDownloadImageInfos.add(downloadImageInfo);
                        }
                    }
                }
            }

            //rebuild relations between products
            SkinCareProductRelationDao.instance.deleteAll(writableDatabase);
            for (final ProductPayload productPayload : productPayloadMap.values()) {
                for (final String childId : productPayload.getReferencedProductIds()) {
                    SkinCareProductRelationDao.instance.insertOrReplace(writableDatabase, SkinCareProductRelation.newBuilder().setProductId(productPayload.productId).setReferencedId(childId).build());
                }
            }

            // Iterating the synchronized multimap's views also requires holding its lock.
            synchronized (imageInfoMap) {
                for (final DownloadImageInfo.Builder downloadImageInfoBuilder : imageInfoMap.values()) {
                    DownloadImageDao.INSTANCE.insertOrReplace(writableDatabase, downloadImageInfoBuilder.build());
                }
            }
        });

        for (DownloadImageInfo deletedDownloadImage : deletedDownloadImageInfos) {
            Log.info(TAG, "[downloadProducts] delete download image=" + deletedDownloadImage.getUrl());
            // Records saved while thumbnails were not cached have no path, so there is nothing on
            // disk to remove for them.
            if (!TextUtils.isEmpty(deletedDownloadImage.getPath())) {
                FileUtils.deleteRecursive(new File(deletedDownloadImage.getPath()));
            }
        }
        // The image count covers every record inserted, including those with no downloaded file.
        Log.info(TAG, "[downloadProducts] " + changedProductPayloadMap.size() + " products and " + imageInfoMap.size() + " images has been inserted or updated to database");
        Log.info(TAG, "[downloadProducts] " + deletedDownloadImageInfos.size() + " download images has been remove from database and file system");
    }

    static boolean isModuleEnabled() {
        return ModuleConfig.supportSkinCare;
    }

    /**
     * Builds the analysis argument for recommend() as one JSON object that maps feature names to
     * scores. Example: features age_spot scoring 40 and wrinkle scoring 70 give
     * {"spot":40,"wrinkle":70}.
     */
    static String buildAnalysisJson(Iterable<SkinAnalysisData> skinAnalysisDataIterable) {
        final JsonObject jsonObject = new JsonObject();
        for (final SkinAnalysisData skinAnalysisData : skinAnalysisDataIterable) {
            // The feature keys age_spot and dark_circle are renamed to spot and darkCircle for the
            // script. All other features keep their own names. A repeated feature overwrites the
            // earlier score.
            switch (skinAnalysisData.getFeature()) {
                case "age_spot":
                    jsonObject.add("spot", new JsonPrimitive(skinAnalysisData.getScore()));
                    break;
                case "dark_circle":
                    jsonObject.add("darkCircle", new JsonPrimitive(skinAnalysisData.getScore()));
                    break;
                default:
                    jsonObject.add(skinAnalysisData.getFeature(), new JsonPrimitive(skinAnalysisData.getScore()));
            }
        }
        return GsonHelper.gson.toJson(jsonObject);
    }

    <T> void getRecommendedProducts(RecommendationData data, JsExecutor executor, RecommendationHandler.GetRecommendedProductsCallback<T> callback) {
        // Validates the input, then builds the script on an io thread, runs it through executor,
        // parses the result and maps it to stored products. Either outcome is delivered to
        // callback on the main thread. A null callback throws here; every other early failure is
        // posted to the main thread rather than thrown.
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        Log.info(TAG, "[getRecommendedProducts] start");
        if (!(data instanceof SkinCareRecommendationData)) {
            PfCommons.runOnMainThread(() -> callback.onFailure(new IllegalArgumentException("Recommendation type " + RecommendationType.SKIN_CARE + " needs a SkinCareRecommendationData.")));
            return;
        }
        final SkinCareRecommendationData skinCareRecommendationData = (SkinCareRecommendationData) data;
        // A null JSON from the survey answer means there is no survey result to pass to the
        // script.
        final String surveyResultJson = skinCareRecommendationData.surveyAnswer.toJson();
        if (surveyResultJson == null) {
            PfCommons.runOnMainThread(() -> callback.onFailure(new NoSurveyResultException()));
            return;
        }
        // Recommendations are refused while clearAll is wiping the tables they read from.
        if (clearing.get()) {
            PfCommons.runOnMainThread(() -> callback.onFailure(new IllegalStateException("clearAll() is running")));
            return;
        }
        // Both values are read once, before the async work starts, so a configuration change
        // during the request does not affect this call.
        final boolean useThumbnailCache = PerfectLib.configuration.imageSource == Configuration.ImageSource.FILE;
        final Configuration.ImageSource imageSource = PerfectLib.configuration.imageSource;
        final Disposable disposable = Single.fromCallable(() -> {
                    final SharedPreferences preferences = Preferences.preferences;
                    final String recommendSettingJson = preferences.getString("RECOMMENDATION_SETTING", null);
                    final String recommendScript = preferences.getString("RECOMMENDATION_JS", null);
                    // An empty setting string passes this check but an empty script does not. Both
                    // come from a completed sync.
                    if (recommendSettingJson == null || TextUtils.isEmpty(recommendScript)) {
                        throw new NoSurveySettingException();
                    }
                    // This builds a script that defines recommend() and then calls it with the
                    // setting JSON, the analysis scores and the survey result, in that order.
                    return recommendScript + ";\n" + String.format("recommend(%s, %s, %s);", recommendSettingJson, buildAnalysisJson(skinCareRecommendationData.skinAnalysisData), surveyResultJson);
                })
                .subscribeOn(Schedulers.io())
                .flatMap(script -> Single.<String>create(emitter -> {
                    // executeJs reports its result through the emitter's onSuccess. Only an
                    // exception thrown while starting it becomes an error here. observeOn then
                    // moves parsing and database reads back to an io thread, whichever thread the
                    // executor calls back on.
                    try {
                        executor.executeJs(script, emitter::onSuccess);
                    } catch (Throwable e) {
                        emitter.onError(e);
                    }
                }))
                .observeOn(Schedulers.io())
                .map(resultJson -> {
                    final RecommendationResult recommendationResult = GsonHelper.gson.fromJson(resultJson, RecommendationResult.class);
                    // Gson returns null for an empty or "null" result string, so that case is
                    // turned into an error here.
                    if (recommendationResult == null) {
                        throw new IllegalArgumentException("Can't get recommended products. json=" + resultJson);
                    }
                    return convertToProducts(useThumbnailCache, imageSource, recommendationResult);
                })
                .doOnSuccess(products -> new MCSDKGetRecommendationEvent(MCSDKGetRecommendationEvent.Type.SKINCARE).send())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(products -> {
                    Log.info(TAG, "[getRecommendedProducts] success");
                    callback.onSuccess((List) products);
                }, e -> {
                    Log.error(TAG, "[getRecommendedProducts] failed", e);
                    callback.onFailure(e);
                });
        // Disposing the registered disposable drops the pending callback, following RxJava's
        // subscription rules.
        PerfectLib.taskDisposables.add(disposable);
    }

    /**
     * Reads the survey JSON stored by the last committed sync, parses its page on an io thread,
     * and builds the form for the current locale. The locale is read on the calling thread before
     * the work starts, and the result or error reaches callback on the main thread.
     */
    void getSurveyForm(RecommendationHandler.GetSurveyFormCallback callback) {
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        final String locale = SettingHelper.getLocaleCode();
        final Disposable disposable = Single.fromCallable(() -> {
                    // The empty default turns a missing survey into the exception below.
                    final String surveyContent = Preferences.preferences.getString("SURVEY_CONTENT", "");
                    if (TextUtils.isEmpty(surveyContent)) {
                        throw new IllegalStateException("There has no survey content.");
                    }
                    final SkinCareSurveyForm.Page page = GsonHelper.gson.fromJson(surveyContent, SkinCareSurveyForm.Page.class);
                    return new SkinCareSurveyForm(page, locale);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(surveyForm -> {
                    Log.info(TAG, "[getSurveyForm] succeed");
                    callback.onSuccess(surveyForm);
                }, e -> {
                    Log.error(TAG, "[getSurveyForm] failed.", e);
                    callback.onFailure(e);
                });
        PerfectLib.taskDisposables.add(disposable);
    }

    /**
     * Joins or starts the shared sync and subscribes callback to its outcome. The returned
     * cancelable is the one shared by every caller of the same task, and each caller's
     * subscription is added to it.
     */
    Cancelable syncServer(RecommendationHandler.SyncServerCallback callback) {
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        Log.info(TAG, "[syncServer] start");
        final RecommendationHandler.SyncingTask task;
        try {
            task = prepareSyncingTask(callback);
        } catch (Throwable e) {
            // A failure during setup still reports on the main thread and returns an empty
            // cancelable.
            PfCommons.runOnMainThread(() -> callback.onFailure(e));
            return DownloadTaskCancelable.NOP;
        }
        // Every caller subscribes to the cached completable, so each caller's callback gets the
        // single shared outcome exactly once.
        final Disposable disposable = task.completable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Log.info(TAG, "[syncServer] succeed");
                    callback.onSuccess();
                }, e -> {
                    // A SkipCallbackException means the sync was canceled, so no callback is sent.
                    if (e instanceof SkipCallbackException) {
                        Log.d(TAG, "[syncServer] canceled.", e);
                    } else {
                        Log.error(TAG, "[syncServer] failed.", e);
                        callback.onFailure(InternalErrorRetriever.wrapNetworkError(e));
                    }
                });
        // Adding the subscription here means canceling through the returned object also disposes
        // this caller's subscription.
        task.cancelable.addDisposables(disposable);
        return task.cancelable;
    }

    /**
     * Refuses to start while clearing, then joins or creates the shared task and registers
     * callback on its publisher so that progress events reach this caller. Throws instead of
     * posting, so syncServer turns any failure into onFailure.
     */
    RecommendationHandler.SyncingTask prepareSyncingTask(RecommendationHandler.SyncServerCallback callback) {
        Objects.requireNonNullWithMessage(callback, "progressCallback can't be null");
        if (clearing.get()) {
            throw new IllegalStateException("clearAll() is running");
        }
        final RecommendationHandler.SyncingTask task = createSyncingTask();
        task.eventPublisher.subscribe(RecommendationHandler.SyncServerCallback.class, callback);
        // Disposing the cancelable unregisters the callback from the shared publisher.
        task.cancelable.addDisposables(Disposables.fromAction(() -> task.eventPublisher.unsubscribe(RecommendationHandler.SyncServerCallback.class)));
        PerfectLib.taskDisposables.add(task.disposable);
        return task;
    }

    /**
     * Deletes every stored product, relation and image record of this type in one transaction,
     * clears this module's preferences, and removes the image files. All of this runs on an io
     * thread when the Completable is subscribed. It fails with SurveySyncingException while a sync
     * task is installed.
     */
    Completable clearAll() {
        Log.info(TAG, "[clearAll] start");
        return Completable.fromAction(() -> {
                    // Clearing is refused while a sync holds the task slot, and the
                    // compare-and-set stops two clears from running together. The flag is reset on
                    // every outcome.
                    if (syncingTask.get() != null) {
                        throw new SurveySyncingException();
                    }
                    if (!clearing.compareAndSet(false, true)) {
                        throw new IllegalStateException("clearAll() is running");
                    }
                    final SQLiteDatabase writableDatabase = YMKDatabase.getWritableDatabase2();
                    // A set, so a file shared by several records is deleted only once.
                    final Collection<String> imagePaths = new HashSet<>();
                    DbUtility.runInTransaction(writableDatabase, () -> {
                        // Paths are collected inside the transaction, before the rows that hold
                        // them are deleted.
                        imagePaths.addAll(DownloadImageDao.INSTANCE.getPathsByType(writableDatabase, DownloadImageDao.DownloadImageType.SKIN_CARE_3));
                        SkinCareProductDao.instance.deleteAll(writableDatabase);
                        SkinCareProductRelationDao.instance.deleteAll(writableDatabase);
                        DownloadImageDao.INSTANCE.deleteByType(writableDatabase, DownloadImageDao.DownloadImageType.SKIN_CARE_3);
                    });
                    // Preferences are cleared after the tables, so the next sync finds no
                    // LAST_MODIFIED and downloads everything again.
                    Preferences.clear3();
                    for (final String imagePath : imagePaths) {
                        if (!TextUtils.isEmpty(imagePath)) {
                            FileUtils.deleteRecursive(new File(imagePath));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnComplete(() -> clearing.set(false))
                .doOnComplete(() -> Log.info(TAG, "[clearAll] success"))
                .doOnError(e -> Log.error(TAG, "[clearAll] failed", e));
    }

    private static final class Singleton {
        static final SkinCare3RecommendationHandler instance = new SkinCare3RecommendationHandler();
    }

    /**
     * Stores the sync state and the downloaded content: the timestamp and IDs used by the
     * up-to-date check, plus the survey, setting and script that survey and recommendation
     * requests read.
     */
    static final class Preferences {
        static final SharedPreferences preferences = new BasicPreferences(DatabaseSharedPreferences.getInstance("SkinCare3RecommendationPreferences"));

        private Preferences() {
        }

        /**
         * Removes every key, including LAST_MODIFIED and the stored IDs, so the next sync always
         * downloads everything. apply updates memory at once and writes to storage in the
         * background.
         */
        static void clear3() {
            preferences.edit()
                    .clear().apply();
        }
    }

    /**
     * Shape of the JSON returned by the recommend() script. status is logged, and results.products
     * supplies the product IDs in order.
     */
    @Gsonlizable
    static final class RecommendationResult {

        final String status;
        final Results results;

        RecommendationResult() {
            // The defaults keep Gson-built objects non-null when fields are absent from the JSON.
            status = "";
            results = Results.EMPTY;
        }

        @Gsonlizable
        static final class Results {

            /**
             * Shared default used by the constructor above; its product list is immutable.
             */
            static final Results EMPTY = new Results();
            final List<Product> products;

            Results() {
                products = Collections.emptyList();
            }

            @Gsonlizable
            static final class Product {
                /**
                 * -1 remains when the JSON has no ID, and convertToProducts then looks it up as
                 * the string "-1".
                 */
                final long productId;
                final long weight;

                Product() {
                    productId = -1;
                    weight = -1;
                }
            }
        }
    }

    /**
     * Parsed form of the setting JSON. scriptPath is the script's URL, and productIds is a JSON
     * array of numeric IDs held as a string.
     */
    @Gsonlizable
    static final class RecommendationSetting {

        final String productIds;
        final String scriptPath;

        //for gson deserialize
        @SuppressWarnings("unused")
        RecommendationSetting() {
            productIds = "";
            scriptPath = "";
        }

        /**
         * Parses the productIds string into longs and returns them as decimal strings, keeping the
         * order in which they were first seen. Example: "[5, 3, 5]" gives 5 then 3.
         */
        Set<String> toProductIdSet() {
            final ImmutableSet.Builder<String> productIdsBuilder = ImmutableSet.builder();

            final List<Long> myProductIds = GsonHelper.gson.fromJson(productIds, new SkinCare3RecommendationHandlerRecommendationSettingClosure(this).getType());
            // A productIds string that parses to null yields an empty set. Duplicate IDs collapse
            // into one entry.
            if (myProductIds != null) {
                for (Long productId : myProductIds) {
                    productIdsBuilder.add(Long.toString(productId));
                }
            }
            return productIdsBuilder.build();
        }
    }

    /**
     * Performs the up-to-date check and the three-step download for one content-URL result, the
     * same sequence runSyncServer builds inline. It commits the survey and setting IDs at once and
     * buffers LAST_MODIFIED in preferencesEditor. The caller must commit that editor after the
     * returned chain completes, as finishSync does.
     */
    @SuppressLint("ApplySharedPref")
    static Completable syncContents(String surveyId, String recommendId, SharedPreferences.Editor preferencesEditor, DownloadTaskCancelable cancelable,
                                    RecommendationHandler.SyncServerCallback syncServerCallback, boolean useThumbnailCache,
                                    AtomicReference<Action> onThumbnailsDownloads, ContentUrlsResponse.ContentUrlsResult result) {
        final SharedPreferences preferences = Preferences.preferences;
        if (preferences.getLong("LAST_MODIFIED", Long.MIN_VALUE) >= result.lastModified
                && surveyId.equals(preferences.getString("LAST_SURVEY_ID", null)) && recommendId.equals(preferences.getString("LAST_SETTING_ID", null))) {
            Log.info(TAG, "[syncServerInternal] up-to-date");
            return Completable.complete();
        }
        preferences.edit().putString("LAST_SURVEY_ID", surveyId).putString("LAST_SETTING_ID", recommendId).commit();
        Objects.requireNonNull(result.baseURLs);
        preferencesEditor.putLong("LAST_MODIFIED", result.lastModified);
        return Completable.concatArray(downloadSurveyContent(result.baseURLs.buildSurveyUrl(surveyId), cancelable, syncServerCallback, preferencesEditor),
                downloadRecommendSetting(result.baseURLs.buildRecommendationSettingUrl(recommendId), cancelable, syncServerCallback, preferencesEditor)
                        .flatMapCompletable(productIds -> downloadProducts(cancelable, syncServerCallback, productIds, useThumbnailCache, onThumbnailsDownloads)),
                downloadThumbnailsIfNeeded(cancelable, syncServerCallback, useThumbnailCache));
    }

    /**
     * Final step of a sync: runs the stored save action if downloadProducts set one, commits the
     * buffered preferences, then reports 1.0. This order keeps LAST_MODIFIED from advancing before
     * the products are saved. If the action throws, nothing is committed.
     */
    @SuppressLint("ApplySharedPref")
    static void finishSync(AtomicReference<Action> onThumbnailsDownloads, SharedPreferences.Editor preferencesEditor,
                           RecommendationHandler.SyncServerCallback syncServerCallback) throws Exception {
        final Action action = onThumbnailsDownloads.get();
        if (action != null) {
            action.run();
        }
        preferencesEditor.commit();
        PfCommons.runOnMainThread(() -> syncServerCallback.progress(1.0));
    }

    /**
     * Checks cancellation, logs the step name and builds a GET request whose response carries the
     * body as text. The cancel check runs when this method is called, not when the returned Single
     * is subscribed.
     */
    static Single<RequestTask.Response<String>> requestText(DownloadTaskCancelable cancelable, String url, String step) {
        cancelable.throwIfCanceled();
        Log.info(TAG, "[" + step + "] start url=" + url);
        return new Factory.StringResponseBuilder(url, RequestTask.RequestMethod.GET).build();
    }

    /**
     * Buffers the survey body under SURVEY_CONTENT and reports 0.2. The value is stored only when
     * the editor is committed.
     */
    static void saveSurveyContent(SharedPreferences.Editor preferencesEditor, RecommendationHandler.SyncServerCallback syncServerCallback, RequestTask.Response response) {
        preferencesEditor.putString("SURVEY_CONTENT", (String) response.getResult());
        PfCommons.runOnMainThread(() -> syncServerCallback.progress(0.2));
        Log.info(TAG, "[downloadSurveyContent] end");
    }

    /**
     * Buffers the setting body, reports about 0.3, parses the body and requests the script at its
     * scriptPath; saveScript then handles the script response. Throws if the sync is canceled
     * between the two requests.
     */
    static Single<List<String>> downloadScript(SharedPreferences.Editor preferencesEditor, RecommendationHandler.SyncServerCallback syncServerCallback,
                                               DownloadTaskCancelable cancelable, RequestTask.Response response) {
        final String recommendSettingJson = (String) response.getResult();
        preferencesEditor.putString("RECOMMENDATION_SETTING", recommendSettingJson);
        PfCommons.runOnMainThread(() -> syncServerCallback.progress(0.30000000000000004));
        cancelable.throwIfCanceled();
        final RecommendationSetting recommendSetting = GsonHelper.gson.fromJson(recommendSettingJson, RecommendationSetting.class);
        return new Factory.StringResponseBuilder(recommendSetting.scriptPath, RequestTask.RequestMethod.GET).build()
                .map(scriptResponse -> saveScript(preferencesEditor, syncServerCallback, recommendSetting, scriptResponse));
    }

    /**
     * Buffers the script body, reports 0.4, and returns the setting's distinct product IDs as a
     * new list.
     */
    static List<String> saveScript(SharedPreferences.Editor preferencesEditor, RecommendationHandler.SyncServerCallback syncServerCallback,
                                   RecommendationSetting recommendSetting, RequestTask.Response scriptResponse) {
        preferencesEditor.putString("RECOMMENDATION_JS", (String) scriptResponse.getResult());
        PfCommons.runOnMainThread(() -> syncServerCallback.progress(0.4));
        return new ArrayList<>(recommendSetting.toProductIdSet());
    }

    /**
     * Fills deletedProductIds with every stored ID, then lets findChangedProducts prune it and put
     * the new or newer payloads from map into productPayloadMap, and finally reports about 0.6.
     * The deleted list should start empty, because each remove takes out only one occurrence of a
     * fetched ID.
     */
    static void collectChangedProducts(List<String> deletedProductIds, Map<String, ProductPayload> productPayloadMap,
                                       RecommendationHandler.SyncServerCallback syncServerCallback, Map<String, ProductPayload> map) {
        Log.info(TAG, map.size() + " product metadata queried");
        deletedProductIds.addAll(SkinCareProductDao.instance.getAllProductIds(YMKDatabase.getReadableDatabase2()));
        findChangedProducts(map, productPayloadMap, deletedProductIds);
        Log.info(TAG, productPayloadMap.size() + " new products; " + deletedProductIds.size() + " removed products");
        PfCommons.runOnMainThread(() -> syncServerCallback.progress(0.6000000000000001));
    }

    /**
     * Plans thumbnail downloads for the changed products and runs them with the same 0.6-to-0.8
     * progress formula as downloadProducts. It emits map once every download has finished, or at
     * once when no downloads were planned.
     */
    static Single<Map<String, ProductPayload>> downloadThumbnails(DownloadTaskCancelable cancelable, boolean useThumbnailCache,
                                                                  Multimap<String, DownloadImageInfo.Builder> imageInfoMap, Map<String, ProductPayload> productPayloadMap,
                                                                  RecommendationHandler.SyncServerCallback syncServerCallback, Map<String, ProductPayload> map) {
        final Pair<Integer, Observable<File>> thumbnailDownloads = createThumbnailDownloads(cancelable, useThumbnailCache, imageInfoMap, productPayloadMap);
        final AtomicInteger downloadedCount = new AtomicInteger();
        return thumbnailDownloads.second
                .doOnNext(file -> PfCommons.runOnMainThread(() -> syncServerCallback.progress(((double) downloadedCount.incrementAndGet() / thumbnailDownloads.first + 1.0) * 0.2 + 0.4)))
                .ignoreElements()
                .toSingleDefault(map);
    }

    /**
     * One recursion step of the batched fetch. It collects referenced IDs that are absent from
     * productPayloadMap and stops when none are missing or depth has reached 10. Otherwise it
     * fetches them at depth plus one and merges them into the same map, which it both changes and
     * returns.
     */
    static Single<Map<String, ProductPayload>> fetchMissingProducts(int depth, Map<String, ProductPayload> productPayloadMap) {
        final List<String> missingProductIds = new ArrayList<>();
        for (Map.Entry<String, ProductPayload> productPayloadEntry : productPayloadMap.entrySet()) {
            for (String childId : productPayloadEntry.getValue().getReferencedProductIds()) {
                if (!productPayloadMap.containsKey(childId)) {
                    missingProductIds.add(childId);
                }
            }
        }
        if (missingProductIds.isEmpty()) {
            return Single.just(productPayloadMap);
        }
        if (depth >= 10) {
            Log.warn(TAG, "Product has recursive reference?");
            return Single.just(productPayloadMap);
        }
        return fetchProductsInBatches(missingProductIds, depth + 1).map(missingProductPayloadMap -> {
            productPayloadMap.putAll(missingProductPayloadMap);
            return productPayloadMap;
        });
    }

    /**
     * Attaches the builder update and error logging to one planned download. The entry key is the
     * image URL, and the value is the pending download.
     */
    static Single<File> downloadThumbnailEntry(Multimap<String, DownloadImageInfo.Builder> imageInfoMap, Map.Entry<String, Single<File>> downloadTaskEntry) {
        final String imageUrl = downloadTaskEntry.getKey();
        return downloadTaskEntry.getValue()
                .doOnSuccess(file -> updateImageInfos(imageUrl, imageInfoMap, file))
                .doOnError(e -> Log.error(TAG, "[getThumbnailDownloadTasks] download failed. url=" + imageUrl, e));
    }

    /**
     * Writes the downloaded file's absolute path and size into every builder registered for
     * imageUrl, so all products that share the image point at one file.
     */
    static void updateImageInfos(String imageUrl, Multimap<String, DownloadImageInfo.Builder> imageInfoMap, File file) {
        Log.info(TAG, "[getThumbnailDownloadTasks] download successfully. url=" + imageUrl);
        for (DownloadImageInfo.Builder downloadImageInfoBuilder : imageInfoMap.get(imageUrl)) {
            downloadImageInfoBuilder.setFilePath(file.getAbsolutePath()).setFileSize(file.length());
        }
        Log.info(TAG, "[getThumbnailDownloadTasks] builder updated. url=" + imageUrl);
    }

    /**
     * Database part of saveProducts, without the transaction or the file deletion. Callers must
     * wrap it in a transaction and delete the files collected into deletedDownloadImageInfos once
     * it commits.
     */
    static void writeProducts(Map<String, ProductPayload> changedProductPayloadMap, SQLiteDatabase writableDatabase, List<String> deletedProductIds,
                              List<DownloadImageInfo> deletedDownloadImageInfos, Map<String, ProductPayload> productPayloadMap,
                              Multimap<String, DownloadImageInfo.Builder> imageInfoMap) {
        for (final ProductPayload productPayload : changedProductPayloadMap.values()) {
            SkinCareProductDao.instance.insertOrReplace(writableDatabase, SkinCareProductResult.newBuilder().setProductId(productPayload.productId)
                    .setPayload(GsonHelper.gson.toJson(productPayload.payload)).setLastModified(productPayload.lastModified).build());
        }
        // Iterating a synchronized list needs its lock held, as with the list that
        // downloadProducts builds.
        synchronized (deletedProductIds) {
            for (final String deletedProductId : deletedProductIds) {
                SkinCareProductDao.instance.deleteByProductId(writableDatabase, deletedProductId);
                final List<DownloadImageInfo> downloadImageInfos = DownloadImageDao.INSTANCE.getByReferenceId(writableDatabase, deletedProductId);
                DownloadImageDao.INSTANCE.deleteByReferenceId(writableDatabase, deletedProductId);
                for (final DownloadImageInfo downloadImageInfo : downloadImageInfos) {
                    if (DownloadImageDao.INSTANCE.getByUrl(writableDatabase, downloadImageInfo.getUrl()).isEmpty()) {
                        deletedDownloadImageInfos.add(downloadImageInfo);
                    }
                }
            }
        }
        // Every relation is dropped and rebuilt from the full payload map, not only from the
        // changed products.
        SkinCareProductRelationDao.instance.deleteAll(writableDatabase);
        for (final ProductPayload productPayload : productPayloadMap.values()) {
            for (final String childId : productPayload.getReferencedProductIds()) {
                SkinCareProductRelationDao.instance.insertOrReplace(writableDatabase, SkinCareProductRelation.newBuilder().setProductId(productPayload.productId).setReferencedId(childId).build());
            }
        }
        synchronized (imageInfoMap) {
            for (final DownloadImageInfo.Builder downloadImageInfoBuilder : imageInfoMap.values()) {
                DownloadImageDao.INSTANCE.insertOrReplace(writableDatabase, downloadImageInfoBuilder.build());
            }
        }
    }

    /**
     * Downloads one older image and, on success, records the file and reports progress through
     * saveOlderThumbnail. downloadedCount is shared by all older images of one run.
     */
    static Single<File> downloadOlderThumbnail(DownloadTaskCancelable cancelable, AtomicInteger downloadedCount, int imageCount,
                                               RecommendationHandler.SyncServerCallback syncServerCallback, String imageUrl) {
        return downloadThumbnail(imageUrl, cancelable)
                .doOnSuccess(file -> saveOlderThumbnail(imageUrl, downloadedCount, imageCount, syncServerCallback, file))
                .doOnError(e -> Log.error(TAG, "[processProducts] Download failed url=" + imageUrl, e));
    }

    /**
     * Writes the path and size straight to the stored record for imageUrl and reports progress in
     * the 0.8-to-0.99 band. With 4 images, the third gives 3 * 0.19 / 4 + 0.8 = 0.9425.
     */
    static void saveOlderThumbnail(String imageUrl, AtomicInteger downloadedCount, int imageCount, RecommendationHandler.SyncServerCallback syncServerCallback, File file) {
        Log.info(TAG, "[processProducts] Download success url=" + imageUrl);
        DownloadImageDao.INSTANCE.updatePathAndSize(YMKDatabase.getWritableDatabase2(), imageUrl, file.getAbsolutePath(), file.length());
        final double progress = downloadedCount.incrementAndGet() * 0.19 / imageCount + 0.8;
        PfCommons.runOnMainThread(() -> syncServerCallback.progress(progress));
    }

    /**
     * Builds the script text from the stored setting and script plus the given analysis and survey
     * JSON. Throws NoSurveySettingException when no setting is stored or the script is empty, as
     * before the first committed sync or after clearing.
     */
    static String buildScript(SkinCareRecommendationData skinCareRecommendationData, String surveyResultJson) {
        final SharedPreferences preferences = Preferences.preferences;
        final String recommendSettingJson = preferences.getString("RECOMMENDATION_SETTING", null);
        final String recommendScript = preferences.getString("RECOMMENDATION_JS", null);
        if (recommendSettingJson == null || TextUtils.isEmpty(recommendScript)) {
            throw new NoSurveySettingException();
        }
        // The script is joined outside String.format, so % signs in it are never treated as format
        // specifiers. The three arguments are inserted verbatim as JSON text.
        return recommendScript + ";\n" + String.format("recommend(%s, %s, %s);", recommendSettingJson, buildAnalysisJson(skinCareRecommendationData.skinAnalysisData), surveyResultJson);
    }

    /**
     * Starts the executor and lets its callback complete emitter. Only exceptions thrown
     * synchronously by executeJs become errors.
     */
    static void executeScript(JsExecutor executor, String script, SingleEmitter<String> emitter) {
        try {
            executor.executeJs(script, emitter::onSuccess);
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }

    /**
     * Parses the script's JSON output and maps it to stored products. An empty or null result is
     * an error, not an empty list.
     */
    static List<SkinCareProduct> parseRecommendation(boolean useThumbnailCache, Configuration.ImageSource imageSource, String resultJson) {
        final RecommendationResult recommendationResult = GsonHelper.gson.fromJson(resultJson, RecommendationResult.class);
        if (recommendationResult == null) {
            throw new IllegalArgumentException("Can't get recommended products. json=" + resultJson);
        }
        return convertToProducts(useThumbnailCache, imageSource, recommendationResult);
    }

    /**
     * Reads the committed survey JSON and builds the form for locale. Throws when no survey has
     * been stored.
     */
    static SkinCareSurveyForm readSurveyForm(String locale) {
        final String surveyContent = Preferences.preferences.getString("SURVEY_CONTENT", "");
        if (TextUtils.isEmpty(surveyContent)) {
            throw new IllegalStateException("There has no survey content.");
        }
        return new SkinCareSurveyForm(GsonHelper.gson.fromJson(surveyContent, SkinCareSurveyForm.Page.class), locale);
    }

    /**
     * Passes a failure to callback with network errors wrapped, and stays silent for
     * SkipCallbackException, which only logs.
     */
    static void onSyncFailed(RecommendationHandler.SyncServerCallback callback, Throwable e) {
        if (e instanceof SkipCallbackException) {
            Log.d(TAG, "[syncServer] canceled.", e);
        } else {
            Log.error(TAG, "[syncServer] failed.", e);
            callback.onFailure(InternalErrorRetriever.wrapNetworkError(e));
        }
    }

    /**
     * Collects the file paths of this type's image records into imagePaths, then deletes every
     * product, relation and image record of this type. Run it inside a transaction so the
     * collected paths match the rows removed.
     */
    static void clearTables(Collection<String> imagePaths, SQLiteDatabase writableDatabase) {
        imagePaths.addAll(DownloadImageDao.INSTANCE.getPathsByType(writableDatabase, DownloadImageDao.DownloadImageType.SKIN_CARE_3));
        SkinCareProductDao.instance.deleteAll(writableDatabase);
        SkinCareProductRelationDao.instance.deleteAll(writableDatabase);
        DownloadImageDao.INSTANCE.deleteByType(writableDatabase, DownloadImageDao.DownloadImageType.SKIN_CARE_3);
    }

    /**
     * Blocking form of clearAll: it makes the same slot and flag checks, then runs the
     * transaction, the preference clear and the file removal on the calling thread.
     */
    final void clearAllData() {
        if (syncingTask.get() != null) {
            throw new SurveySyncingException();
        }
        if (!clearing.compareAndSet(false, true)) {
            throw new IllegalStateException("clearAll() is running");
        }
        final SQLiteDatabase writableDatabase = YMKDatabase.getWritableDatabase2();
        final Collection<String> imagePaths = new HashSet<>();
        DbUtility.runInTransaction(writableDatabase, () -> clearTables(imagePaths, writableDatabase));
        // Preferences are cleared only after the transaction has finished, so the next sync finds
        // no LAST_MODIFIED and downloads everything again.
        Preferences.clear3();
        for (final String imagePath : imagePaths) {
            if (!TextUtils.isEmpty(imagePath)) {
                FileUtils.deleteRecursive(new File(imagePath));
            }
        }
    }
}
