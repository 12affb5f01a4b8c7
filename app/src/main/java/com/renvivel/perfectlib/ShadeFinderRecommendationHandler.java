/*
 * Syncs and serves foundation shade recommendations for a measured skin tone. Syncing sends a
 * recommend request, then syncs all foundation SKUs through SkuHandler, then downloads conditional
 * info for skin-tone SKUs in batches into the local database, reporting progress from 0 to 1 to a
 * callback. Recommending reads foundation SKUs from that database and flattens them into SkuData
 * items that carry L*a*b* colours and optional WCLD tables from the stored conditional info. It
 * keeps the items enabled in the cached recommend response, has the native engine rank them
 * against the skin tone, and builds one product set per in-range match with warmer, cooler,
 * lighter and darker neighbours. The singleton's syncingTaskRef lets overlapping sync requests
 * share one running task, and the clearing flag refuses new syncs until clearAll2 resets it.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.common.PfCommons;
import com.renvivel.common.PfCommonsJni;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.io.IO;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.ProgressCallback;
import com.renvivel.common.network.RequestTask;
import com.renvivel.common.utility.EventPublisher;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.exceptions.NoShadeFinderProductException;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.InternalErrorRetriever;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.jniproxy.CUIShadeFinder;
import com.renvivel.perfectlib.makeupcam.camera.ColorLab32f;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.core.database.ymk.conditionalinfo.ConditionalInfoDao;
import com.renvivel.perfectlib.core.database.ymk.conditionalinfo.ConditionalInfoRecord;
import com.renvivel.perfectlib.core.database.ymk.sku.WcldTable;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuDao;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuDbHelper;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.conditionalinfo.ConditionalInfoResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.shadefinder.recommend.ShadeFinderResponse;
import com.renvivel.perfectlib.ph.template.BeautyModeChecks;
import com.renvivel.perfectlib.ph.utility.networkcache.CacheHandlers;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkRequestFactories;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKGetRecommendationEvent;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableSet;
import com.renvivel.thirdparty.com.google.common.collect.Lists;
import com.renvivel.thirdparty.com.google.common.collect.Maps;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.CompletableSource;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposable;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposables;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Process-wide handler reached only through getInstance; it holds the shared sync state, while the
 * recommendation helpers are static and keep no state between calls.
 */
final class ShadeFinderRecommendationHandler {

    /**
     * Holds the sync task that is running, or null when none is. createSyncingTask installs a task
     * here with compare-and-set, and the task's completable sets it back to null when it completes
     * or is disposed, so a later sync starts fresh.
     */
    final AtomicReference<RecommendationHandler.SyncingTask> syncingTaskRef = new AtomicReference<>();

    /**
     * While true, startSyncing throws IllegalStateException. clearAll2 sets it back to false when
     * its completable completes.
     */
    final AtomicBoolean clearing = new AtomicBoolean();

    /**
     * Holder idiom: the JVM initialises INSTANCE the first time Singleton is referenced, which is
     * the first getInstance call, and class-initialisation locking ensures it is created only
     * once.
     */
    private static final class Singleton {
        static final ShadeFinderRecommendationHandler INSTANCE = new ShadeFinderRecommendationHandler();
    }

    public static ShadeFinderRecommendationHandler getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * Private so that getInstance is the only way to obtain the handler.
     */
    private ShadeFinderRecommendationHandler() {}

    /**
     * Error handler for clearAll2. It only logs; the error still reaches whoever subscribed. The
     * throws clause matches the RxJava Consumer signature it is passed as.
     */
    static void onClearAllFailure(Throwable e) throws Exception {
        Log.errorWithCause("ShadeFinderRecommendationHandler", "[clearAll] failed", e);
    }

    /**
     * Nothing runs until the caller subscribes. The flag reset and the success log then run as the
     * completion is delivered, after subscribing on the io scheduler.
     */
    Completable clearAll2() {
        Log.info("ShadeFinderRecommendationHandler", "[clearAll] start");
        // Always succeeds at once and resets the clearing flag, which lets startSyncing run again.
        return Completable.complete()
                .subscribeOn(Schedulers.io())
                .doOnComplete(() -> clearing.set(false))
                .doOnComplete(() -> Log.info("ShadeFinderRecommendationHandler", "[clearAll] success"))
                .doOnError(ShadeFinderRecommendationHandler::onClearAllFailure);
    }

    private RecommendationHandler.SyncingTask createSyncingTask() {
        // A fresh cancelable and event publisher are built on every call, even when an existing
        // task ends up being returned. In that case the unused completable is never subscribed, so
        // its deferred syncServerInternal never runs.
        final Pair<DownloadTaskCancelable, EventPublisher> pair = Pair.create(new DownloadTaskCancelable("ShadeFinderRecommendationHandler#syncServer"), new EventPublisher());
        // The completable is cached with n() so every subscriber shares one run, and both the
        // complete and error paths clear syncingTaskRef so the next startSyncing builds a new task
        // instead of reusing a finished one.
        final Completable completable = Completable
                .defer(() -> syncServerInternal(pair.first, new ShadeFinderRecommendationHandlerClosure(this, pair)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> syncingTaskRef.set(null))
                .doOnDispose(() -> syncingTaskRef.set(null))
                .cache();
        // Lock-free publish: the loop returns any task already installed, otherwise tries to
        // install the new one. If another thread installs its task between the get and the
        // compare-and-set, the compare fails and the next pass returns that thread's task. Two
        // racing callers therefore share one task.
        RecommendationHandler.SyncingTask syncingTask;
        do {
            syncingTask = syncingTaskRef.get();
            if (syncingTask != null) return syncingTask;
            syncingTask = new RecommendationHandler.SyncingTask(pair.first, pair.second, completable);
        } while (!syncingTaskRef.compareAndSet(null, syncingTask));
        return syncingTask;
    }

    /**
     * The callback is subscribed on whichever task createSyncingTask returns, so a caller can join
     * a sync that is already running rather than start a second one.
     */
    RecommendationHandler.SyncingTask startSyncing(final RecommendationHandler.SyncServerCallback progressCallback) {
        Objects.requireNonNullWithMessage(progressCallback, "progressCallback can't be null");
        // A new sync is refused while clearAll is in progress.
        if (clearing.get())
            throw new IllegalStateException("clearAll() is running");

        // Must come after the clearing check, so that a refused call never installs a task in
        // syncingTaskRef.
        final RecommendationHandler.SyncingTask task = createSyncingTask();
        task.eventPublisher.subscribe(RecommendationHandler.SyncServerCallback.class, progressCallback);
        // Unregistering on cancel stops progress and result callbacks reaching a caller who
        // cancelled.
        task.cancelable.addDisposables(Disposables.fromAction(() -> task.eventPublisher.unsubscribe(RecommendationHandler.SyncServerCallback.class)));
        // Registers the task's disposable with the library-wide PerfectLib.taskDisposables
        // collection alongside its other tasks.
        PerfectLib.taskDisposables.add(task.disposable);

        return task;
    }

    /**
     * The null check sits outside the try block, so a null callback throws straight to the caller.
     * Failures from startSyncing, such as a clear in progress, go to onFailure on the main thread,
     * and the returned DownloadTaskCancelable.NOP stands in for a real task.
     */
    Cancelable syncServer(final RecommendationHandler.SyncServerCallback progressCallback) {
        Objects.requireNonNullWithMessage(progressCallback, "callback can't be null");
        Log.info("ShadeFinderRecommendationHandler", "[syncServer] start");

        final RecommendationHandler.SyncingTask task;
        try {
            task = startSyncing(progressCallback);
        } catch (Throwable throwable) {
            PfCommons.runOnMainThread(() -> progressCallback.onFailure(throwable));
            return DownloadTaskCancelable.NOP;
        }

        // Subscribing to the task's cached completable starts the shared run if no one has yet,
        // and replays its outcome to later subscribers. Moving to the main thread makes onSuccess
        // and onFailure run there.
        final Disposable disposable = task.completable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            Log.info("ShadeFinderRecommendationHandler", "[syncServer] succeed");
                            progressCallback.onSuccess();
                        },
                        throwable -> {
                            // SkipCallbackException marks a cancelled sync, so the callback is not
                            // told of a failure.
                            if (throwable instanceof SkipCallbackException) {
                                Log.debug("ShadeFinderRecommendationHandler", "[syncServer] canceled.", throwable);
                            } else {
                                Log.errorWithCause("ShadeFinderRecommendationHandler", "[syncServer] failed.", throwable);
                                // Other errors are passed through
                                // InternalErrorRetriever.wrapNetworkError before the callback sees
                                // them.
                                progressCallback.onFailure(InternalErrorRetriever.wrapNetworkError(throwable));
                            }
                        });
        // Holding this subscription in the task's cancelable means that cancelling the returned
        // object also disposes it, so no result callback follows a cancel.
        task.cancelable.addDisposables(disposable);
        return task.cancelable;
    }

    <T> void getRecommendedProducts(final RecommendationData recommendationData, final RecommendationHandler.GetRecommendedProductsCallback<T> callback) {
        // Null arguments throw at once to the caller. Every later failure, including a wrong data
        // type, reaches callback.onFailure on the main thread instead.
        Objects.requireNonNullWithMessage(recommendationData, "recommendationData can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");

        Log.info("ShadeFinderRecommendationHandler", "[getRecommendedProducts] start");

        // Only ShadeFinderRecommendationData carries the skin tone and delta E limits this handler
        // needs.
        if (!(recommendationData instanceof ShadeFinderRecommendationData)) {
            // The failure is posted to the main thread, and the method returns without reading the
            // database or starting the pipeline.
            PfCommons.runOnMainThread(() -> callback.onFailure(new IllegalArgumentException("Recommendation type " + RecommendationType.SHADE_FINDER
                    + " needs a ShadeFinderRecommendationData.")));
            return;
        }

        final ShadeFinderRecommendationData shadeFinderRecommendationData = (ShadeFinderRecommendationData) recommendationData;
        final ShadeFinderData shadeFinderData = shadeFinderRecommendationData.shadeFinderData;
        final ShadeFinderDeltaE shadeFinderDeltaE = shadeFinderRecommendationData.shadeFinderDeltaE;
        // The effect is fixed to FOUNDATION, and its beauty mode's feature type selects which SKUs
        // are read from the database.
        final PerfectEffect perfectEffect = PerfectEffect.FOUNDATION;
        final BeautyMode beautyMode = perfectEffect.beautyMode;
        // The same flag controls listProductInfos and, in getProductAndSkuPair, whether neighbour
        // product ids come from the product mapping.
        final boolean isDebug = ProductMappingUtility.isEnabled();
        // Starts at OK and is handed to listProductInfos; this method does not read it again.
        final AtomicReference<SkuHandler.ListStatus> listStatus = new AtomicReference<>(SkuHandler.ListStatus.OK);

        // The chain reads SKUs, flattens them to coloured items, keeps enabled ones, sorts by
        // match and builds product sets; an empty list at any step fails with
        // NoShadeFinderProductException.
        ApplyEffectUtility.addSkuDisposable(() -> Single
                .fromCallable(() -> SkuDao.getByFeature(YMKDatabase.getReadableDatabase2(), beautyMode.getFeatureType().toString(), false, ItemSubType.NONE))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(Objects.requireNonNull(SkuHandler.getInstance()).listProductInfos(perfectEffect, isDebug, listStatus))
                .map(ShadeFinderRecommendationHandler::flattenSkuItems)
                .flatMap(ShadeFinderRecommendationHandler::filterEnabledSkuDatas)
                .map(skuDatas -> sortSkuDatas(shadeFinderData, skuDatas))
                .map(skuDatas -> getBestMatchAndNeighborsList(skuDatas, isDebug, shadeFinderDeltaE))
                .doOnSuccess(productSets -> new MCSDKGetRecommendationEvent(MCSDKGetRecommendationEvent.Type.SHADE_FINER).send())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        productSets -> {
                            Log.info("ShadeFinderRecommendationHandler", "[getRecommendedProductSets] onSuccess. products#size()=" + productSets.size());
                            // The raw List cast passes the list of ShadeFinderProductSet through
                            // the generic callback, whatever T the caller chose.
                            callback.onSuccess((List) productSets);
                        },
                        throwable -> {
                            Log.errorWithCause("ShadeFinderRecommendationHandler", "[getRecommendedProductSets] failed.", throwable);
                            callback.onFailure(throwable);
                        }));
    }

    /**
     * Reads the static ModuleConfig flag at call time, so the result follows any change to it.
     */
    static boolean isModuleConfigEnabled() {
        return ModuleConfig.supportShadeFinder;
    }

    /**
     * Each direction is resolved separately by its own guid. A direction whose guid is empty or
     * cannot be resolved is set to null on the builder, and the others are unaffected.
     */
    private static void addWcldProducts(ShadeFinderProductSet.Builder builder, WcldTable wcldTable, boolean isDebug) {
        builder.setWarmer(createWcldProduct(wcldTable.warmer, isDebug, ShadeFinderProduct.Type.WARMER).orNull());
        builder.setCooler(createWcldProduct(wcldTable.cooler, isDebug, ShadeFinderProduct.Type.COOLER).orNull());
        builder.setLighter(createWcldProduct(wcldTable.lighter, isDebug, ShadeFinderProduct.Type.LIGHTER).orNull());
        builder.setDarker(createWcldProduct(wcldTable.darker, isDebug, ShadeFinderProduct.Type.DARKER).orNull());
    }

    /**
     * Resolves the guid through getProductAndSkuPairByGuid. If that lookup finds no product and
     * SKU pair, the result is absent.
     */
    private static Optional<ShadeFinderProduct> createWcldProduct(String skuItemGuid, boolean isDebug, ShadeFinderProduct.Type type) {
        // An empty or null guid in the WCLD table leaves that direction unset.
        if (!TextUtils.isEmpty(skuItemGuid)) {
            final Optional<Pair<ProductInfo, SkuInfo>> productAndSkuPairOpt = getProductAndSkuPairByGuid(skuItemGuid, isDebug);
            if (productAndSkuPairOpt.isPresent()) {
                final Pair<ProductInfo, SkuInfo> productAndSkuPair = productAndSkuPairOpt.get();
                return Optional.of(new ShadeFinderProduct(productAndSkuPair.first, productAndSkuPair.second, type));
            }
        }
        return Optional.absent();
    }

    /**
     * The palette is built in the same order as skuDatas, so the indexes the engine returns map
     * straight back to list positions, and indexOfTargetSku is the best match's position. An
     * engine failure throws from findNeighborShades and fails the whole recommendation.
     */
    private static void addNeighborsByVenus(List<ShadeFinderRecommendationHandler.SkuData> skuDatas, int indexOfTargetSku, float neighborDistance, ShadeFinderProductSet.Builder builder) {
        final String TAG = "[addNeighborsByVenus] ";
        Log.info("ShadeFinderRecommendationHandler", TAG + "Collect color array for Venus. skuDatas#size()=" + skuDatas.size());
        final int skuDataCount = skuDatas.size();

        final ColorLab32f[] refPalette = new ColorLab32f[skuDataCount];
        for (int i = 0; i < skuDataCount; ++i) {
            refPalette[i] = skuDatas.get(i).labColor;
        }

        Log.info("ShadeFinderRecommendationHandler", TAG + "Get neighbor shade result.");
        // The result holds one index and one delta E per direction, and each index refers to a
        // position in refPalette and so in skuDatas.
        final NeighborShadeResult result = findNeighborShades(refPalette, indexOfTargetSku);
        Log.info("ShadeFinderRecommendationHandler", TAG + "result=" + result);

        builder.setWarmer(createNeighborProduct(skuDatas, result.warmer_item_index, result.warmer_item_delta_e, neighborDistance, ShadeFinderProduct.Type.WARMER).orNull());
        builder.setCooler(createNeighborProduct(skuDatas, result.cooler_item_index, result.cooler_item_delta_e, neighborDistance, ShadeFinderProduct.Type.COOLER).orNull());
        builder.setLighter(createNeighborProduct(skuDatas, result.lighter_item_index, result.lighter_item_delta_e, neighborDistance, ShadeFinderProduct.Type.LIGHTER).orNull());
        builder.setDarker(createNeighborProduct(skuDatas, result.darker_item_index, result.darker_item_delta_e, neighborDistance, ShadeFinderProduct.Type.DARKER).orNull());
    }

    /**
     * Worked example: with neighborDistance 5, a deltaE of 3.2 at index 4 yields skuDatas[4] as
     * the neighbour. A deltaE of 6.0 yields absent whatever the index, because the distance check
     * runs first.
     */
    private static Optional<ShadeFinderProduct> createNeighborProduct(List<ShadeFinderRecommendationHandler.SkuData> skuDatas, int index, float deltaE, float neighborDistance, ShadeFinderProduct.Type type) {
        // A neighbour whose delta E exceeds neighborDistance is omitted even when the engine found
        // an index.
        if (deltaE > neighborDistance) return Optional.absent();

        // A negative index means the engine found no neighbour in that direction.
        if (index >= 0) {
            final SkuData skuData = skuDatas.get(index);
            return Optional.of(new ShadeFinderProduct(skuData.productInfo, skuData.skuInfo, type));
        }

        return Optional.absent();
    }

    /**
     * Returns a set whose best match is the SKU at bestMatchIndex. The comparison is strict, so
     * with bestMatchDeltaE 8 a distance of exactly 8 still produces a set, while 8.1 does not.
     */
    private static Optional<ShadeFinderProductSet> getBestMatchAndNeighbors(List<ShadeFinderRecommendationHandler.SkuData> skuDatas, int bestMatchIndex, boolean isDebug, final ShadeFinderDeltaE shadeFinderDeltaE) {
        final String TAG = "[getBestMatchAndNeighbors] ";
        final ShadeFinderRecommendationHandler.SkuData bestMatchSkuData = skuDatas.get(bestMatchIndex);
        // A best match farther than maxDistance produces no product set at all, not a set without
        // neighbours.
        if (bestMatchSkuData.distance > shadeFinderDeltaE.bestMatchDeltaE) return Optional.absent();

        // The builder starts with only the best match; each neighbour setter called below may
        // leave its direction null.
        final ShadeFinderProductSet.Builder builder = new ShadeFinderProductSet.Builder(new ShadeFinderProduct(bestMatchSkuData.productInfo, bestMatchSkuData.skuInfo, ShadeFinderProduct.Type.BEST_MATCH));

        // The WCLD table was attached per SKU in flattenSkuItems from the conditional info, and it
        // is null when none was stored.
        final WcldTable wcldTable = bestMatchSkuData.wcldTable;
        // A WCLD table supplied for the SKU takes priority over neighbours computed by the engine.
        if (wcldTable != null) {
            Log.info("ShadeFinderRecommendationHandler", TAG + "Add neighbors by WCLD table=" + wcldTable);
            addWcldProducts(builder, wcldTable, isDebug);
        } else {
            Log.info("ShadeFinderRecommendationHandler", TAG + "Add neighbors by Venus.");
            addNeighborsByVenus(skuDatas, bestMatchIndex, shadeFinderDeltaE.neighborDeltaE, builder);
        }

        return Optional.of(builder.build());
    }

    /**
     * Expects skuDatas already ranked by sortSkuDatas. Worked example: with bestMatchDeltaE 5 and
     * sorted distances 1.2, 3.5, 6.0 and 7.1, sets are built for the first two, and the loop
     * breaks at the third. Each set looks up its neighbours across the whole list, so without WCLD
     * tables the engine runs once per set.
     */
    static List<ShadeFinderProductSet> getBestMatchAndNeighborsList(List<ShadeFinderRecommendationHandler.SkuData> skuDatas, boolean isDebug, final ShadeFinderDeltaE shadeFinderDeltaE) {
        final String TAG = "[getBestMatchAndNeighborsList] ";
        if (skuDatas.isEmpty()) {
            Log.info("ShadeFinderRecommendationHandler", TAG + "skuDatas is empty");
            throw new NoShadeFinderProductException("skuDatas is empty.");
        }

        final ImmutableList.Builder<ShadeFinderProductSet> productSetListBuilder = new ImmutableList.Builder<>();
        // Each sorted SKU in turn is treated as a best match with its own neighbours, so the
        // result holds one product set per SKU within range.
        for (int i = 0; i < skuDatas.size(); ++i) {
            final Optional<ShadeFinderProductSet> productSetOpt = getBestMatchAndNeighbors(skuDatas, i, isDebug, shadeFinderDeltaE);
            // Sorting by order is taken to mean later entries are no closer, so the loop stops at
            // the first SKU beyond the maximum distance.
            if (!productSetOpt.isPresent()) // If no data, break to save time.
                break;

            productSetListBuilder.add(productSetOpt.get());
        }
        // The result is an ImmutableList, so callers cannot add to or remove from it.
        final List<ShadeFinderProductSet> productSetList = productSetListBuilder.build();
        Log.info("ShadeFinderRecommendationHandler", TAG + "Return result. productSet size=" + productSetList.size());

        // An empty list is still returned as success; only the warning signals that the delta E
        // limit may have excluded everything.
        if (productSetList.isEmpty()) {
            Log.warn("ShadeFinderRecommendationHandler", "There has no products. Maybe the delta E is too small?");
        }

        return productSetList;
    }

    /**
     * Walks record, data, shadeFinder and then the map; a null at any step gives absent. A product
     * with no stored conditional info is therefore treated as having no colours. The map is keyed
     * by SKU guid, and its float arrays are read as L, a, b.
     */
    static Optional<Map<String, float[]>> getShadeFinderLabMapping(ConditionalInfoRecord conditionalInfoRecord) {
        if (conditionalInfoRecord != null) {
            final ConditionalInfoRecord.ConditionalInfoData info = conditionalInfoRecord.getData();
            if (info != null) {
                final ConditionalInfoRecord.ConditionalInfoData.ShadeFinderData shadeFinder = info.shadeFinder;
                if (shadeFinder != null) {
                    final Map<String, float[]> shadeFinderV4ItemGuidLabMapping = shadeFinder.shadeFinderV4ItemGuidLabMapping;
                    if (shadeFinderV4ItemGuidLabMapping != null) return Optional.of(shadeFinderV4ItemGuidLabMapping);
                }
            }
        }
        return Optional.absent();
    }

    /**
     * Uses the same null walk as getShadeFinderLabMapping. It returns null when any step is
     * missing or the guid has no entry, and that null makes getBestMatchAndNeighbors fall back to
     * the engine for neighbours.
     */
    private static WcldTable getWcldMapping(ConditionalInfoRecord conditionalInfoRecord, String skuItemGuid) {
        if (conditionalInfoRecord != null) {
            final ConditionalInfoRecord.ConditionalInfoData info = conditionalInfoRecord.getData();
            if (info != null) {
                final ConditionalInfoRecord.ConditionalInfoData.ShadeFinderData shadeFinder = info.shadeFinder;
                if (shadeFinder != null) {
                    final Map<String, WcldTable> shadeFinderV4ItemGuidWcldMapping = shadeFinder.shadeFinderV4ItemGuidWcldMapping;
                    if (shadeFinderV4ItemGuidWcldMapping != null) return shadeFinderV4ItemGuidWcldMapping.get(skuItemGuid);
                }
            }
        }

        return null;
    }

    /**
     * Collects every product id and runs a single DAO query for all of them, then indexes the
     * records by guid so that flattenSkuItems can look each product up by its id. Guava's
     * uniqueIndex throws IllegalArgumentException if two records share a guid. blockingGet runs
     * all of this on the calling thread.
     */
    private static Map<String, ConditionalInfoRecord> getConditionalInfoMap(final Iterable<ProductInfo> productInfos) {
        return Observable.fromIterable(productInfos)
                .map(productInfo -> productInfo.id)
                .toList()
                .map(productIds -> Maps.uniqueIndex(ConditionalInfoDao.INSTANCE.getByGuids(YMKDatabase.getReadableDatabase2(), productIds),
                        ciRecord -> Objects.requireNonNull(ciRecord).guid))
                .blockingGet();
    }

    /**
     * Here productGuid is the SKU guid used by SkuDao. The product info is rebuilt from that
     * entity, and the item whose guid equals skuItemGuid is picked from its SKUs. Every failure,
     * whether mapping, handler, entity or item, ends as absent and is logged rather than thrown.
     */
    private static Optional<Pair<ProductInfo, SkuInfo>> getProductAndSkuPair(String productGuid, String skuItemGuid, boolean isDebug) {
        String ymkProductId;
        try {
            // In debug mode the product id comes from the product mapping; any failure there
            // yields no product rather than an error.
            ymkProductId = isDebug
                    ? ProductMappingUtility.createProductGuidCallable(productGuid, skuItemGuid).call().getProductId()
                    : productGuid;
        } catch (Throwable e) {
            Log.errorWithCause("ShadeFinderRecommendationHandler", "[getProductAndSkuPair] query product mapping failed.", e);
            return Optional.absent();
        }

        // getInstance can return null here, which yields no product rather than an exception.
        final SkuHandler skuHandler = SkuHandler.getInstance();
        if (skuHandler == null) {
            Log.error("ShadeFinderRecommendationHandler", "[getProductAndSkuPair] SkuHandler is null.");
            return Optional.absent();
        }

        // The database lookup uses productGuid, never ymkProductId; the mapped id only becomes the
        // id of the created ProductInfo.
        final Optional<SkuEntity> skuEntityOpt = SkuDao.findBySkuGuid(YMKDatabase.getReadableDatabase2(), productGuid);
        if (skuEntityOpt.isPresent()) {
            final SkuEntity skuEntity = skuEntityOpt.get();
            // The beauty mode is taken from the stored entity's type rather than assumed to be
            // foundation.
            final ProductInfo productInfo = skuHandler.createProductInfo(BeautyModeChecks.beautyModeOf(skuEntity.getType()), ymkProductId, skuEntity, isDebug);
            for (SkuInfo skuInfo : productInfo.getSkus()) {
                // Guids are compared ignoring case.
                if (skuItemGuid.equalsIgnoreCase(skuInfo.guid)) {
                    return Optional.of(Pair.create(productInfo, skuInfo));
                }
            }
        }

        Log.error("ShadeFinderRecommendationHandler", "[getProductAndSkuPair] No matched product info and sku info. skuGuid=" + productGuid + ", skuItemGuid=" + skuItemGuid);
        return Optional.absent();
    }

    /**
     * Resolves a bare item guid when its owning product is not known, as for guids read from a
     * WCLD table.
     */
    private static Optional<Pair<ProductInfo, SkuInfo>> getProductAndSkuPairByGuid(String skuItemGuid, boolean isDebug) {
        boolean isProductTable = false;
        String productGuid = null;

        // A guid such as "P_3" is split at its last underscore into the product guid "P"; if that
        // product exists the product table is used, otherwise the SKU is looked up by its full
        // item guid.
        int i = skuItemGuid.lastIndexOf('_');
        // A guid without an underscore gives -1 and goes straight to the fallback lookup. For
        // "A_B_7" the product guid tried is "A_B".
        if (i >= 0) {
            productGuid = skuItemGuid.substring(0, i);
            isProductTable = SkuDao.findBySkuGuid(YMKDatabase.getReadableDatabase2(), productGuid).isPresent();
        }

        if (isProductTable) {
            return getProductAndSkuPair(productGuid, skuItemGuid, isDebug);
        } else {
            // The fallback searches by the full item guid, then uses the found entity's own SKU
            // guid as the product guid.
            final Optional<SkuEntity> skuEntityOpt = SkuDbHelper.findSkuByGuid(skuItemGuid);
            if (skuEntityOpt.isPresent()) {
                return getProductAndSkuPair(skuEntityOpt.get().getSkuGuid(), skuItemGuid, isDebug);
            }
        }

        Log.info("ShadeFinderRecommendationHandler", "[getProductAndSkuPair] No SKU can be found.");
        return Optional.absent();
    }

    /**
     * Only order and distance are non-transient, so Gson serialises just those two fields; the
     * references used to build products are excluded.
     */
    @Gsonlizable
    static final class SkuData {

        final transient ProductInfo productInfo;
        final transient SkuInfo skuInfo;

        /**
         * Rank from the native match; a lower value sorts first in sortSkuDatas.
         */
        int order;
        /**
         * Match distance to the skin tone, compared against bestMatchDeltaE.
         */
        float distance;

        final transient ColorLab32f labColor;

        /**
         * Null means neighbours are computed by the engine instead of read from a table.
         */
        final transient WcldTable wcldTable;

        /**
         * Dereferences productInfo and skuInfo, which the constructor guarantees are non-null; it
         * is used by the list logging in sortSkuDatas.
         */
        @Override
        public String toString() {
            return MoreObjects.toStringHelper("SkuData")
                    .add("skuGuid", productInfo.id)
                    .add("skuItemGuid", skuInfo.guid)
                    .add("order", order)
                    .add("distance", distance)
                    .toString();
        }

        /**
         * Product and SKU info must be present; the colour and WCLD table may be null.
         */
        private SkuData(ProductInfo productInfo, SkuInfo skuInfo, ColorLab32f labColor, WcldTable wcldTable) {
            this.productInfo = Objects.requireNonNull(productInfo);
            this.skuInfo = Objects.requireNonNull(skuInfo);
            this.labColor = labColor;
            this.wcldTable = wcldTable;
        }
    }

    /**
     * The cache is read only when the Single is subscribed, on the subscribing thread. Kept items
     * stay in input order. The guid check is an exact, case-sensitive set lookup, unlike the
     * case-insensitive comparison in getProductAndSkuPair.
     */
    static Single<List<SkuData>> filterEnabledSkuDatas(List<SkuData> skuDatas) {
        final String TAG = "[filterSkuDatas] ";
        Log.info("ShadeFinderRecommendationHandler", TAG + "request enabled SKU item list");
        return Single.fromCallable(() -> {
            final ShadeFinderResponse recommendResponse;
            try {
                recommendResponse = new CacheHandlers.RecommendCacheStrategy().load().get();
            } catch (Throwable e) {
                throw new NoShadeFinderProductException("Get shade finder info cache failed.", e);
            }
            // Only items listed in the cached recommend response are recommended; a cache read
            // failure or an empty list both end as NoShadeFinderProductException.
            final Set<String> enabledSkuItemGuidSet = ImmutableSet.copyOf(recommendResponse.getInfo().getShadeFinderV4ItemGuids());
            Log.info("ShadeFinderRecommendationHandler", TAG + "enabled SKU items=" + enabledSkuItemGuidSet);
            if (enabledSkuItemGuidSet.isEmpty()) {
                throw new NoShadeFinderProductException("V4ItemGuids is empty.");
            }
            Log.info("ShadeFinderRecommendationHandler", TAG + "Start filter out data. skuDatas#size()=" + skuDatas.size());
            final List<SkuData> list = new ArrayList<>();
            for (SkuData s : skuDatas) {
                if (!enabledSkuItemGuidSet.contains(s.skuInfo.guid)) {
                    Log.info("ShadeFinderRecommendationHandler", TAG + "Skip item=\"" + s.skuInfo.guid + "\" since it wasn't enabled.");
                    continue;
                }
                list.add(s);
            }
            Log.info("ShadeFinderRecommendationHandler", TAG + "All data are filtered. newSkuDatas#size()=" + list.size());
            return list;
        });
    }

    /**
     * Holds the native engine in its own holder class so it is constructed only when a match or
     * neighbour call first needs it. The library path joins the JNI library directory, with a
     * trailing slash ensured, to the file name.
     */
    private static final class ShadeFinderSingleton {
        /**
         * The native engine is loaded on first use only, through the holder class.
         */
        static final CUIShadeFinder engine = new CUIShadeFinder(IO.withTrailingSlash(PfCommonsJni.getLibraryDirectory()) + "libvenus_shadefinder.so");
    }

    /**
     * The engine reports success as a boolean. A false result becomes a RuntimeException, which
     * fails the recommendation chain and reaches the caller's onFailure.
     */
    private static void matchLabColors(ColorLab32f targetColor, ColorLab32f[] refPalette, SkuData[] skuDatas) {
        final boolean result = ShadeFinderSingleton.engine.getShadeFinderShadeMatching(targetColor, refPalette, skuDatas);
        if (!result) {
            Log.error("ShadeFinderRecommendationHandler", "Get shade finder matching result (L*a*b*) failed.");
            throw new RuntimeException("Can't get shade finder matching result.");
        }
    }

    /**
     * A new result object is filled by the engine; addNeighborsByVenus then reads its
     * per-direction index and delta E fields.
     */
    private static NeighborShadeResult findNeighborShades(ColorLab32f[] refPalette, int targetIndex) {
        final NeighborShadeResult result = new NeighborShadeResult();
        final boolean succeeded = ShadeFinderSingleton.engine.getShadeFinderNeighborShade(refPalette, targetIndex, result);
        if (!succeeded) {
            Log.error("ShadeFinderRecommendationHandler", "Get shade finder neighbor shade result failed.");
            throw new RuntimeException("Can't get shade finder neighbor shade result.");
        }
        return result;
    }

    /**
     * Sorts the given list in place and returns that same list. An empty list throws before the
     * engine is called. Collections.sort is stable, so items with equal order keep their filtered
     * order; for example, orders 2, 0 and 1 come out as 0, 1 and 2.
     */
    static List<SkuData> sortSkuDatas(final ShadeFinderData shadeFinderData, final List<SkuData> skuDatas) {
        final String TAG = "[sortSkuDatas] ";
        if (skuDatas.isEmpty()) {
            Log.info("ShadeFinderRecommendationHandler", TAG + "skuDatas is empty");
            throw new NoShadeFinderProductException("skuDatas is empty.");
        }

        Log.info("ShadeFinderRecommendationHandler", TAG + "Collect color array for Venus. skuDatas#size()=" + skuDatas.size());
        final int skuDataCount = skuDatas.size();
        final ColorLab32f[] refPalette = new ColorLab32f[skuDataCount];
        for (int i = 0; i < skuDataCount; ++i) {
            refPalette[i] = skuDatas.get(i).labColor;
        }

        final LabColorSpace labSkinTone = shadeFinderData.getLabSkinTone();
        // The skin tone supplied by the caller becomes the single target colour the palette is
        // matched against.
        final ColorLab32f targetLab = new ColorLab32f(labSkinTone.getL(), labSkinTone.getA(), labSkinTone.getB());

        // The array passed to the engine holds the same SkuData objects as the list, so fields set
        // through it are visible in the list sorted next.
        Log.info("ShadeFinderRecommendationHandler", TAG + "Get matching results.");
        // Fills in the order and distance of each SkuData.
        matchLabColors(targetLab, refPalette, skuDatas.toArray(new ShadeFinderRecommendationHandler.SkuData[0]));

        Log.info("ShadeFinderRecommendationHandler", TAG + "skuDatas=" + skuDatas);
        Log.info("ShadeFinderRecommendationHandler", TAG + "Sort data by order.");
        // Ascending order puts the best match first, which getBestMatchAndNeighborsList relies on
        // when it stops at the first set beyond the maximum distance.
        Collections.sort(skuDatas, (first, second) -> first.order - second.order);
        Log.info("ShadeFinderRecommendationHandler", TAG + "skuDatas=" + skuDatas);

        Log.info("ShadeFinderRecommendationHandler", TAG + "Return result.");
        return skuDatas;
    }

    /**
     * Produces one SkuData per SKU that passes the product mask and has a colour. For example, a
     * product with five SKUs, four in its mask and three of those with L*a*b* entries, contributes
     * three items. Products without a colour map contribute nothing.
     */
    static List<ShadeFinderRecommendationHandler.SkuData> flattenSkuItems(List<ProductInfo> productInfos) {
        final String TAG = "[flattenSkuItems] ";
        Log.info("ShadeFinderRecommendationHandler", TAG + "Flatten all items. productInfos#size()=" + productInfos.size());
        if (productInfos.isEmpty()) {
            throw new NoShadeFinderProductException("productInfos is empty.");
        }

        // Loaded once for all products, so the loop below makes no database calls per product for
        // conditional info.
        final Map<String, ConditionalInfoRecord> productId2ConditionalInfoRecordMap = getConditionalInfoMap(productInfos);

        final List<SkuData> skuDatas = new ArrayList<>();
        for (final ProductInfo productInfo : productInfos) {
            final ConditionalInfoRecord ciRecord = productId2ConditionalInfoRecordMap.get(productInfo.id);
            final Optional<Map<String, float[]>> labMappingOpt = getShadeFinderLabMapping(ciRecord);
            if (labMappingOpt.isPresent()) {
                final Map<String, float[]> labMapping = labMappingOpt.get();
                // Fetched once per product and checked for each of its SKUs.
                final Set<String> maskedSkuGuids = SkuHandler.getProductMaskSkuGuids(productInfo.id);
                for (final SkuInfo skuInfo : productInfo.getSkus()) {
                    // Only SKUs present in the product mask set are kept; a SKU missing from the
                    // set is skipped.
                    if (!maskedSkuGuids.contains(skuInfo.guid)) // If SKU is filtered by product mask
                    {
                        Log.info("ShadeFinderRecommendationHandler", TAG + "Filter out SKU by product mask. productGuid=" + productInfo.id + ", skuGuid=" + skuInfo.guid);
                        continue;
                    }
                    // A SKU with no L*a*b* entry cannot be matched by colour, so it is left out;
                    // the array is read as L, a, b at indexes 0 to 2.
                    float[] labValues = labMapping.get(skuInfo.guid);
                    if (labValues == null) {
                        Log.info("ShadeFinderRecommendationHandler", TAG + "Skip SKU \"" + skuInfo.guid + "\" since it has no L*a*b* color.");
                        continue;
                    }
                    // The colour comes from the first three floats of the entry.
                    final ColorLab32f labColor = new ColorLab32f(labValues[0], labValues[1], labValues[2]);
                    skuDatas.add(new SkuData(productInfo, skuInfo, labColor, getWcldMapping(ciRecord, skuInfo.guid)));
                }
            } else {
                Log.info("ShadeFinderRecommendationHandler", TAG + "Skip product \"" + productInfo.id + "\" since it has no L*a*b* color.");
            }
        }
        Log.info("ShadeFinderRecommendationHandler", TAG + "All items are flattened. skuDatas#size()=" + skuDatas.size());
        // Throws instead of returning an empty list so the caller's failure callback fires with a
        // NoShadeFinderProductException.
        if (skuDatas.isEmpty()) {
            throw new NoShadeFinderProductException("skuDatas is empty.");
        }
        return skuDatas;
    }

    /**
     * Runs three stages strictly in order: the recommend request, then the foundation SKU sync,
     * then the conditional info batches. concatMapCompletable sends one batch request at a time,
     * and a failing batch stops the rest and fails the whole sync.
     */
    static Completable syncServerInternal(final DownloadTaskCancelable cancelable, final RecommendationHandler.SyncServerCallback progressCallback) {
        Log.info("ShadeFinderRecommendationHandler", "[syncServerInternal] start");
        return new NetworkRequestFactories.RecommendFactory()
                .build()
                .flatMapCompletable(recommendResponse -> {
                    // Throws NullPointerException if there is no SkuHandler, which fails the sync
                    // through the error path.
                    final SkuHandler skuHandler = Objects.requireNonNull(SkuHandler.getInstance());
                    // SKU syncing covers the first 75% of the progress.
                    final ProgressCallback skuProgressCallback = progress -> progressCallback.progress(progress * 0.75);
                    Log.info("ShadeFinderRecommendationHandler", "[syncServerInternal] Sync all foundation SKUs.");
                    // syncSkus returns an untyped pair: the first element is the SKU sync
                    // completable and the second its cancelable, hence the casts.
                    final Pair pair = skuHandler.syncSkus(PerfectEffect.FOUNDATION, skuProgressCallback);
                    final DownloadTaskCancelable skuCancelable = (DownloadTaskCancelable) pair.second;
                    // Linking the two means that cancelling the outer sync also cancels the SKU
                    // download in progress.
                    cancelable.addDisposables(Disposables.fromAction(skuCancelable::cancel));
                    return (CompletableSource) pair.first;
                })
                .andThen(Completable.defer(() -> {
                    // The guid list is read inside defer, so it is taken only after the SKU sync
                    // has finished and includes newly synced SKUs. An empty list gives no
                    // partitions, so no requests are sent and the stage completes at once.
                    final List<String> skuGuids = SkuDao.getGuidsByFeature(YMKDatabase.getReadableDatabase2(), SkuBeautyMode.FeatureType.SKIN_TONE.toString(), false);
                    // SKU guids are requested in batches of 30, so 95 guids make four requests of
                    // 30, 30, 30 and 5; each batch replaces its records in one transaction.
                    return Observable.fromIterable(Lists.partition(skuGuids, 30)).concatMapCompletable(guids -> new NetworkRequestFactories.ConditionalInfoFactory(guids)
                            .build()
                            .doOnSuccess(response -> {
                                // The response result is cast to ConditionalInfoResponse, and its
                                // results list supplies both the records and the progress count.
                                final ConditionalInfoResponse conditionalInfo = (ConditionalInfoResponse) response.getResult();
                                final List<ConditionalInfoRecord> records = new ArrayList<>();
                                for (ConditionalInfoResponse.ConditionalInfoResult result : conditionalInfo.results) {
                                    // Results with no guid or no info are dropped rather than
                                    // stored as empty records.
                                    if (result != null && !TextUtils.isEmpty(result.guid) && result.info != null) {
                                        records.add(ConditionalInfoRecord.builder().setGuid(result.guid)
                                                .setInfo(GsonHelper.gson.toJson(result.info)).build());
                                    }
                                }
                                // All records of one batch are inserted inside one transaction
                                // through the writable database.
                                final SQLiteDatabase database = YMKDatabase.getWritableDatabase2();
                                DbUtility.runInTransaction(database, () -> ConditionalInfoDao.INSTANCE.insertAll(database, records));
                                // Conditional info covers the progress range from 0.75 up to just
                                // under 0.99, in proportion to results received over total SKU
                                // guids; for example 30 results out of 120 guids adds 30 * 0.24 /
                                // 120 = 0.06, reporting 0.81.
                                PfCommons.runOnMainThread(() -> progressCallback.progress(conditionalInfo.results.size() * 0.23999999463558197 / skuGuids.size() + 0.75));
                            })
                            .ignoreElement());
                }))
                .doOnComplete(() -> {
                    // The final 1.0 is reported separately because the batch reports above never
                    // reach it exactly.
                    PfCommons.runOnMainThread(() -> progressCallback.progress(1.0));
                    Log.info("ShadeFinderRecommendationHandler", "[syncServerInternal] succeeded");
                })
                .doOnError(throwable -> Log.errorWithCause("ShadeFinderRecommendationHandler", "[syncServerInternal] failed", throwable));
    }

    /**
     * Runs the same pipeline as getRecommendedProducts, but takes every input from the caller and
     * returns the Disposable for the caller to keep instead of registering it. There are no
     * argument checks here.
     */
    static Disposable recommend(BeautyMode beautyMode, PerfectEffect perfectEffect, boolean isDebug, AtomicReference<SkuHandler.ListStatus> listStatus,
                                ShadeFinderData shadeFinderData, ShadeFinderDeltaE shadeFinderDeltaE, RecommendationHandler.GetRecommendedProductsCallback callback) {
        return Single
                .fromCallable(() -> SkuDao.getByFeature(YMKDatabase.getReadableDatabase2(), beautyMode.getFeatureType().toString(), false, ItemSubType.NONE))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(Objects.requireNonNull(SkuHandler.getInstance()).listProductInfos(perfectEffect, isDebug, listStatus))
                .map(ShadeFinderRecommendationHandler::flattenSkuItems)
                .flatMap(ShadeFinderRecommendationHandler::filterEnabledSkuDatas)
                .map(skuDatas -> sortSkuDatas(shadeFinderData, skuDatas))
                .map(skuDatas -> getBestMatchAndNeighborsList(skuDatas, isDebug, shadeFinderDeltaE))
                .doOnSuccess(productSets -> new MCSDKGetRecommendationEvent(MCSDKGetRecommendationEvent.Type.SHADE_FINER).send())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        productSets -> {
                            Log.info("ShadeFinderRecommendationHandler", "[getRecommendedProductSets] onSuccess. products#size()=" + productSets.size());
                            // Like getRecommendedProducts, this delivers on the main thread
                            // through a raw List cast.
                            callback.onSuccess((List) productSets);
                        },
                        throwable -> {
                            Log.errorWithCause("ShadeFinderRecommendationHandler", "[getRecommendedProductSets] failed.", throwable);
                            callback.onFailure(throwable);
                        });
    }

    /**
     * Same split as the error branch in syncServer: a SkipCallbackException is only logged at
     * debug level, and every other error is wrapped and passed to onFailure.
     */
    static void onSyncFailed(RecommendationHandler.SyncServerCallback progressCallback, Throwable throwable) {
        if (throwable instanceof SkipCallbackException) {
            Log.debug("ShadeFinderRecommendationHandler", "[syncServer] canceled.", throwable);
        } else {
            Log.errorWithCause("ShadeFinderRecommendationHandler", "[syncServer] failed.", throwable);
            progressCallback.onFailure(InternalErrorRetriever.wrapNetworkError(throwable));
        }
    }

    /**
     * Sends one batch request; guids is the batch, while skuGuids is the full list used only as
     * the progress denominator.
     */
    static Completable requestConditionalInfo(RecommendationHandler.SyncServerCallback progressCallback, List<String> skuGuids, List<String> guids) {
        return new NetworkRequestFactories.ConditionalInfoFactory(guids)
                .build()
                .doOnSuccess(response -> saveConditionalInfo(progressCallback, skuGuids, response))
                .ignoreElement();
    }

    /**
     * Same storage and progress steps as the inline batch handler in syncServerInternal. Results
     * with no guid or no info are skipped, the rest are inserted in one transaction, and the
     * progress call is posted to the main thread.
     */
    static void saveConditionalInfo(RecommendationHandler.SyncServerCallback progressCallback, List<String> skuGuids, RequestTask.Response response) {
        final ConditionalInfoResponse conditionalInfo = (ConditionalInfoResponse) response.getResult();
        final List<ConditionalInfoRecord> records = new ArrayList<>();
        for (ConditionalInfoResponse.ConditionalInfoResult result : conditionalInfo.results) {
            if (result != null && !TextUtils.isEmpty(result.guid) && result.info != null) {
                records.add(ConditionalInfoRecord.builder().setGuid(result.guid)
                        .setInfo(GsonHelper.gson.toJson(result.info)).build());
            }
        }
        final SQLiteDatabase database = YMKDatabase.getWritableDatabase2();
        DbUtility.runInTransaction(database, () -> ConditionalInfoDao.INSTANCE.insertAll(database, records));
        PfCommons.runOnMainThread(() -> progressCallback.progress(conditionalInfo.results.size() * 0.23999999463558197 / skuGuids.size() + 0.75));
    }

    /**
     * Same as the first stage of syncServerInternal; the recommendResponse argument is not read.
     * SKU progress is scaled into the first 75%, so a SKU progress of 0.5 reports 0.375.
     */
    static CompletableSource syncFoundationSkus(RecommendationHandler.SyncServerCallback progressCallback, DownloadTaskCancelable cancelable, Object recommendResponse) {
        final SkuHandler skuHandler = Objects.requireNonNull(SkuHandler.getInstance());
        final ProgressCallback skuProgressCallback = progress -> progressCallback.progress(progress * 0.75);
        Log.info("ShadeFinderRecommendationHandler", "[syncServerInternal] Sync all foundation SKUs.");
        final Pair pair = skuHandler.syncSkus(PerfectEffect.FOUNDATION, skuProgressCallback);
        final DownloadTaskCancelable skuCancelable = (DownloadTaskCancelable) pair.second;
        cancelable.addDisposables(Disposables.fromAction(skuCancelable::cancel));
        return (CompletableSource) pair.first;
    }

    /**
     * Unlike the deferred stage in syncServerInternal, this reads the guid list when called, not
     * when subscribed. Lists.partition splits it into consecutive batches of up to 30, and an
     * empty list gives a completable that finishes with no requests.
     */
    static Completable syncConditionalInfo(RecommendationHandler.SyncServerCallback progressCallback) {
        final List<String> skuGuids = SkuDao.getGuidsByFeature(YMKDatabase.getReadableDatabase2(), SkuBeautyMode.FeatureType.SKIN_TONE.toString(), false);
        return Observable.fromIterable(Lists.partition(skuGuids, 30)).concatMapCompletable(guids -> requestConditionalInfo(progressCallback, skuGuids, guids));
    }
}
