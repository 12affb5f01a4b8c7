package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.PfCommons;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.ProgressCallback;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.core.database.ymk.sku.ProductMaskDetailDao;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuDao;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuItem;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuItemDao;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.template.BeautyModeChecks;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleTransformer;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.disposables.CompositeDisposable;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposable;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposables;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Provides product (SKU) operations: checking for updates, downloading products, listing them and
 * keeping the product mapping up to date. The product counterpart of {@link LookHandler}.
 */
@Keep
@KeepPublicClassMembers
public final class SkuHandler {
    ///////////////////////////////////////////////////////////////////////////
    // region Interfaces
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Invoked once in the main thread when clearing is done.
     */
    @Keep
    @KeepPublicClassMembers
    public interface ClearCallback {
        void onCleared();
    }

    /**
     * Invoked once in the main thread when the products are deleted.
     */
    @Keep
    @KeepPublicClassMembers
    public interface DeleteProductsCallback {
        void onComplete();
    }

    /**
     * Invoked once in the main thread when the SKU sets are deleted.
     */
    @Keep
    @KeepPublicClassMembers
    public interface DeleteSkuSetsCallback {
        void onComplete();
    }

    /**
     * Invoked once in the main thread with whether the product list changed on the server.
     */
    @Keep
    @KeepPublicClassMembers
    public interface CheckNeedToUpdateCallback {
        void onSuccess(boolean needToUpdate);

        void onFailure(Throwable throwable);
    }

    /**
     * Invoked once in the main thread with the status of each asked product.
     */
    @Keep
    @KeepPublicClassMembers
    public interface CheckNeedToUpdateWithGuidsCallback {
        void onSuccess(Map<String, MakeupItemStatus> map);

        void onFailure(Throwable throwable);
    }

    /**
     * Invoked once in the main thread with the downloaded products.
     */
    @Keep
    @KeepPublicClassMembers
    public interface GetListCallback {
        void onSuccess(List<ProductInfo> productInfos);

        void onFailure(Throwable throwable);
    }

    /**
     * Invoked once in the main thread with the products found and the errors of those not found.
     */
    @Keep
    @KeepPublicClassMembers
    public interface GetProductInfosWithGuidsCallback {
        void onComplete(Map<String, ProductInfo> productInfos, Map<String, Throwable> errors);
    }

    /**
     * Invoked once in the main thread with the SKUs found and the errors of those not found.
     */
    @Keep
    @KeepPublicClassMembers
    public interface GetSkuInfosWithGuidsCallback {
        void onComplete(Map<String, SkuInfo> skuInfos, Map<String, Throwable> errors);
    }

    /**
     * Invoked once in the main thread with the downloaded SKU sets.
     */
    @Keep
    @KeepPublicClassMembers
    public interface GetSkuSetListCallback {
        void onSuccess(List<SkuSetInfo> skuSetInfos);

        void onFailure(Throwable throwable);
    }

    /**
     * Invoked once in the main thread with the SKU sets found and the errors of those not found.
     */
    @Keep
    @KeepPublicClassMembers
    public interface GetSkuSetInfosWithGuidsCallback {
        void onComplete(Map<String, SkuSetInfo> skuSetInfos, Map<String, Throwable> errors);
    }

    /**
     * Invoked in the main thread: progress while syncing, then one success or failure.
     */
    @Keep
    @KeepPublicClassMembers
    public interface SyncServerCallback {
        void progress(double progress);

        void onSuccess();

        void onFailure(Throwable throwable);
    }

    /**
     * Invoked in the main thread: progress while downloading, then once with the downloaded
     * products and the errors of those that failed.
     */
    @Keep
    @KeepPublicClassMembers
    public interface DownloadProductsCallback {
        void progress(double progress);

        void onComplete(Map<String, ProductInfo> productInfos, Map<String, Throwable> errors);
    }

    /**
     * Invoked in the main thread: progress while downloading, then once with the downloaded SKU
     * sets and the errors of those that failed.
     */
    @Keep
    @KeepPublicClassMembers
    public interface DownloadSkuSetsCallback {
        void progress(double progress);

        void onComplete(Map<String, SkuSetInfo> skuSetInfos, Map<String, Throwable> errors);
    }

    /**
     * Invoked once in the main thread when the product mapping is updated or failed to.
     */
    @Keep
    @KeepPublicClassMembers
    public interface UpdateMappingFromServerCallback {
        void onSuccess();

        void onFailure(Throwable throwable);
    }

    /**
     * Whether listing products met products that could not be listed.
     */
    @Keep
    public enum ListStatus {
        OK,
        /** Some products were left out because they have no product mapping. */
        MAPPING_MISSING
    }

    // endregion

    private static final String TAG = "SkuHandler";

    private static final Object instanceLock = new Object();

    private static volatile SkuHandler instance;

    final CompositeDisposable disposables = new CompositeDisposable();

    final Configuration.ImageSource imageSource;

    private SkuHandler(Configuration.ImageSource imageSource) {
        this.imageSource = imageSource;
    }

    ///////////////////////////////////////////////////////////////////////////
    // region Life cycle
    ///////////////////////////////////////////////////////////////////////////

    /**
     * @return the singleton. maybe null before init called or after release called.
     */
    public static SkuHandler getInstance() {
        synchronized (instanceLock) {
            return instance;
        }
    }

    /**
     * Initializes the SkuHandler singleton; a later call keeps the first instance.
     */
    @Keep
    static void init(Configuration.ImageSource imageSource) {
        Log.info(TAG, "[init] start");
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new SkuHandler(imageSource);
            }
        }
        Log.info(TAG, "[init] end");
    }

    /**
     * Releases the singleton: pending operations and tracked cancelables are cancelled and their
     * callbacks don't fire.
     */
    @Keep
    static void release() {
        Log.info(TAG, "[release] start");
        synchronized (instanceLock) {
            if (instance != null) {
                instance.disposables.dispose();
                instance = null;
            }
        }
        Log.info(TAG, "[release] end");
    }

    /**
     * @param cancelable cancelable that will be canceled when the SkuHandler is released, or at
     *                   once if there is none
     */
    static void cancelOnReleased(Cancelable cancelable) {
        final SkuHandler skuHandler = getInstance();
        if (skuHandler != null) {
            skuHandler.disposables.add(Disposables.fromAction(cancelable::cancel));
        } else {
            Log.info(TAG, "[cancelOnReleased] cancelable \"" + cancelable + "\" cancel directly");
            cancelable.cancel();
        }
    }

    /**
     * Clears the status kept from the last responses.
     */
    static void clearStatusPreferences() {
        PreferencesHolder.statusPreferences.clearAll();
    }

    private static final class PreferencesHolder {
        static final com.renvivel.common.utility.BasicPreferences statusPreferences =
                new com.renvivel.common.utility.BasicPreferences(
                        com.renvivel.common.utility.DatabaseSharedPreferences.getInstance("SkuHandlerStatusPreferences"));
    }

    /**
     * Removes every downloaded product and the kept status.
     */
    @Keep
    static Completable clearAllCompletable() {
        return Completable.fromAction(() -> {
            final SQLiteDatabase database = YMKDatabase.getWritableDatabase2();
            SkuItemDao.deleteAll(database);
            SkuDao.deleteAll(database);
            clearStatusPreferences();
        });
    }

    // endregion

    ///////////////////////////////////////////////////////////////////////////
    // region Product data
    ///////////////////////////////////////////////////////////////////////////

    /**
     * The SKU GUIDs a product may show: those its product mask publishes, or all of its SKUs when
     * it has no mask. Reads the database: call it off the main thread.
     */
    static Set<String> getProductMaskSkuGuids(String productGuid) {
        final SQLiteDatabase database = YMKDatabase.getReadableDatabase2();
        final List<String> masked = ProductMaskDetailDao.instance.getSkuGuids(database, productGuid);
        if (!masked.isEmpty()) {
            return new HashSet<>(masked);
        }
        final Set<String> skuGuids = new HashSet<>();
        for (SkuItem skuItem : SkuItemDao.getBySkuGuid(database, productGuid)) {
            skuGuids.add(skuItem.getItemGuid());
        }
        return skuGuids;
    }

    /**
     * The SKUs of a product that its mask lets through; with mapping enabled each SKU carries its
     * mapped shade id as GUID.
     */
    static List<SkuInfo> createSkuInfos(ProductInfo productInfo, boolean mappingEnabled) {
        final SQLiteDatabase database = YMKDatabase.getReadableDatabase2();
        final Set<String> allowed = getProductMaskSkuGuids(productInfo.id);
        final ProductMappingUtility.SkuToProductMapper mapper = mappingEnabled
                ? ProductMappingUtility.createSkuToProductMapper(productInfo.beautyMode.getFeatureType())
                : null;
        final List<SkuInfo> skuInfos = new ArrayList<>();
        for (SkuItem skuItem : SkuItemDao.getBySkuGuid(database, productInfo.id)) {
            if (!allowed.contains(skuItem.getItemGuid())) {
                continue;
            }
            final String guid = mapper != null
                    ? mapper.getShadeId(productInfo.id, skuItem.getItemGuid())
                    : skuItem.getItemGuid();
            skuInfos.add(SkuInfo.create(productInfo, guid, skuItem));
        }
        return skuInfos;
    }

    /**
     * A product with its SKUs.
     *
     * @param productGuid the GUID the product is shown with (its mapped id when mapping is on)
     */
    ProductInfo createProductInfo(BeautyMode beautyMode, String productGuid, SkuEntity skuEntity, boolean mappingEnabled) {
        final ProductInfo productInfo = new ProductInfo(beautyMode, productGuid, skuEntity, imageSource);
        productInfo.addSkus(createSkuInfos(productInfo, mappingEnabled));
        return productInfo;
    }

    /**
     * The downloaded products among the GUIDs. Products whose mask hides all their SKUs are left
     * out unless includeMaskedProduct.
     */
    Map<String, ProductInfo> getProductInfosByGuids(List<String> productGuids, boolean includeMaskedProduct) {
        final Map<String, ProductInfo> productInfos = new ConcurrentHashMap<>();
        final SQLiteDatabase database = YMKDatabase.getReadableDatabase2();
        for (String productGuid : productGuids) {
            final Optional<SkuEntity> skuEntity = SkuDao.findBySkuGuid(database, productGuid);
            if (!skuEntity.isPresent()) {
                continue;
            }
            final ProductInfo productInfo = createProductInfo(BeautyModeChecks.beautyModeOf(skuEntity.get().getType()),
                    productGuid, skuEntity.get(), ProductMappingUtility.isEnabled());
            if (includeMaskedProduct || !productInfo.getSkus().isEmpty()) {
                productInfos.put(productGuid, productInfo);
            }
        }
        return productInfos;
    }

    /**
     * Turns the SKU entities of one effect into products. With mapping on, products are shown by
     * their mapped product id; those without one are left out and listStatus tells so.
     */
    SingleTransformer<List<SkuEntity>, List<ProductInfo>> listProductInfos(PerfectEffect perfectEffect,
                                                                          boolean mappingEnabled,
                                                                          AtomicReference<ListStatus> listStatus) {
        return upstream -> upstream.map(skuEntities -> {
            final ProductMappingUtility.SkuToProductMapper mapper = mappingEnabled
                    ? ProductMappingUtility.createSkuToProductMapper(perfectEffect.beautyMode.getFeatureType())
                    : null;
            final List<ProductInfo> productInfos = new ArrayList<>();
            for (SkuEntity skuEntity : skuEntities) {
                String productGuid = skuEntity.getSkuGuid();
                if (mapper != null) {
                    productGuid = mapper.getProductId(skuEntity.getSkuGuid());
                    if (ProductMappingUtility.isNotAvailable(productGuid)) {
                        listStatus.set(ListStatus.MAPPING_MISSING);
                        continue;
                    }
                }
                productInfos.add(createProductInfo(perfectEffect.beautyMode, productGuid, skuEntity, mappingEnabled));
            }
            return productInfos;
        });
    }

    /**
     * Downloads every product of the effect's feature type that the server lists.
     *
     * @return the sync to subscribe to, and the cancelable that stops its downloads
     */
    Pair<Completable, DownloadTaskCancelable> syncSkus(PerfectEffect perfectEffect, ProgressCallback progressCallback) {
        final DownloadTaskCancelable cancelable = new DownloadTaskCancelable("syncSkus");
        final String featureType = perfectEffect.beautyMode.getFeatureType().toString();
        final Completable completable = new com.renvivel.perfectlib.ph.utility.networkcache.NetworkRequestFactories.SkuFactory(featureType)
                .build()
                .flatMapCompletable(response -> {
                    final List<String> productGuids = new ArrayList<>();
                    for (com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductTypeResponse.ProductEntry entry : response.getProducts()) {
                        productGuids.add(entry.getProductGUID());
                    }
                    final AtomicInteger done = new AtomicInteger();
                    return Observable.fromIterable(productGuids)
                            .concatMapSingle(productGuid -> ApplyEffectUtility.useSkuByCacheStrategy(productGuid,
                                    DownloadCacheStrategy.UPDATE_FIRST, imageSource, cancelable,
                                    NetworkTaskManager.TaskPriority.NORMAL, progress -> {
                                    })
                                    .doOnSuccess(skuEntity -> progressCallback.onProgress((double) done.incrementAndGet() / productGuids.size())))
                            .ignoreElements();
                });
        return Pair.create(completable, cancelable);
    }

    // endregion

    ///////////////////////////////////////////////////////////////////////////
    // region APIs
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Fetches the metadata of the products from the server and tells for each one whether the
     * downloaded copy is the latest. The callback is invoked once in the main thread.
     */
    public void checkNeedToUpdateWithGuids(List<String> productGuids, CheckNeedToUpdateWithGuidsCallback callback) {
        Objects.requireNonNullWithMessage(productGuids, "productGuids can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        Log.info(TAG, "[checkNeedToUpdateWithGuids] start, productGuids.size=" + productGuids.size());
        // querySkuMetadataMap only returns the products that are missing locally or newer on the
        // server; a product neither returned nor downloaded is unknown to the server.
        final Disposable d = ApplyEffectUtility.querySkuMetadataMap(productGuids, 0)
                .map(outdated -> {
                    final Map<String, MakeupItemStatus> statusMap = new ConcurrentHashMap<>();
                    final SQLiteDatabase database = YMKDatabase.getReadableDatabase2();
                    for (String productGuid : productGuids) {
                        final SkuRecord record = outdated.get(productGuid);
                        if (record != null) {
                            statusMap.put(productGuid, MakeupItemStatus.OUTDATED);
                        } else if (SkuDao.findBySkuGuid(database, productGuid).isPresent()) {
                            statusMap.put(productGuid, MakeupItemStatus.UPDATED);
                        } else {
                            statusMap.put(productGuid, MakeupItemStatus.NOT_FOUND);
                        }
                    }
                    return statusMap;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(statusMap -> {
                    Log.info(TAG, "[checkNeedToUpdateWithGuids] success, size=" + statusMap.size());
                    callback.onSuccess(statusMap);
                }, throwable -> {
                    Log.exception(TAG, "[checkNeedToUpdateWithGuids] failed", throwable);
                    callback.onFailure(throwable);
                });
        disposables.add(d);
    }

    /**
     * Downloads the products (the latest copy of each). The callback gets the progress as the
     * products finish, then once the downloaded products and the error of each that failed.
     *
     * @return cancels the downloads; a cancelled download doesn't call back
     */
    public Cancelable downloadProducts(List<String> productGuids, DownloadProductsCallback callback) {
        Objects.requireNonNullWithMessage(productGuids, "productGuids can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        Log.info(TAG, "[downloadProducts] start, productGuids.size=" + productGuids.size());
        final DownloadTaskCancelable cancelable = new DownloadTaskCancelable("downloadProducts");
        final Map<String, ProductInfo> productInfos = new ConcurrentHashMap<>();
        final Map<String, Throwable> errors = new ConcurrentHashMap<>();
        final AtomicInteger done = new AtomicInteger();
        final int total = productGuids.size();
        final Disposable d = Observable.fromIterable(productGuids)
                .concatMapSingle(productGuid -> ApplyEffectUtility.useSkuByCacheStrategy(productGuid,
                        DownloadCacheStrategy.UPDATE_FIRST, imageSource, cancelable,
                        NetworkTaskManager.TaskPriority.NORMAL, progress -> {
                        })
                        .map(skuEntity -> {
                            productInfos.put(productGuid, createProductInfo(BeautyModeChecks.beautyModeOf(skuEntity.getType()),
                                    productGuid, skuEntity, ProductMappingUtility.isEnabled()));
                            return productGuid;
                        })
                        .onErrorReturn(throwable -> {
                            Log.error(TAG, "[downloadProducts] failed, productGuid=" + productGuid, throwable);
                            errors.put(productGuid, throwable);
                            return productGuid;
                        })
                        .doOnSuccess(guid -> {
                            final double progress = (double) done.incrementAndGet() / total;
                            PfCommons.runOnMainThread(() -> callback.progress(progress));
                        }))
                .ignoreElements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Log.info(TAG, "[downloadProducts] done, downloaded=" + productInfos.size() + ", failed=" + errors.size());
                    callback.onComplete(productInfos, errors);
                }, throwable -> {
                    Log.exception(TAG, "[downloadProducts] failed", throwable);
                    for (String productGuid : productGuids) {
                        if (!productInfos.containsKey(productGuid)) {
                            errors.put(productGuid, throwable);
                        }
                    }
                    callback.onComplete(productInfos, errors);
                });
        cancelable.addDisposables(d);
        disposables.add(d);
        return cancelable;
    }

    /**
     * Fetches the product mapping of every feature type from the server and replaces the stored
     * one. The callback is invoked once in the main thread.
     */
    public void updateMappingFromServer(UpdateMappingFromServerCallback callback) {
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        Log.info(TAG, "[updateMappingFromServer] start");
        final List<String> types = new ArrayList<>();
        for (SkuBeautyMode.FeatureType type : SkuBeautyMode.FeatureType.values()) {
            if (type != SkuBeautyMode.FeatureType.UNDEFINED) {
                types.add(type.toString());
            }
        }
        final Disposable d = ProductMappingUtility.updateProductMappings(Collections.unmodifiableList(types))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Log.info(TAG, "[updateMappingFromServer] success");
                    callback.onSuccess();
                }, throwable -> {
                    Log.exception(TAG, "[updateMappingFromServer] failed", throwable);
                    callback.onFailure(throwable);
                });
        disposables.add(d);
    }

    // endregion

    final AtomicReference<Cancelable> syncCancelable = new AtomicReference<>();

    final void endSync(DownloadTaskCancelable cancelable) {
        syncCancelable.compareAndSet(cancelable, null);
    }

    static void clearTables(SQLiteDatabase database) {
        SkuItemDao.deleteAll(database);
        SkuDao.deleteAll(database);
    }

    static void deleteProducts(List<String> productGuids, SQLiteDatabase database) {
        for (String productGuid : productGuids) {
            SkuItemDao.deleteBySkuGuid(database, productGuid);
            SkuDao.deleteByGuid(database, productGuid);
        }
    }

    static void reportSkuSetProgress(DownloadSkuSetsCallback callback, AtomicInteger counter, int total) {
        final double progress = (double) counter.incrementAndGet() / total;
        PfCommons.runOnMainThread(() -> callback.progress(progress));
    }

    static boolean needsSkuSetDownload(Map<String, SkuSetInfo> skuSetInfos, Map<String, Throwable> errors,
                                       DownloadSkuSetsCallback callback, AtomicInteger counter, int total, String skuSetGuid) {
        if (skuSetInfos.containsKey(skuSetGuid) || errors.containsKey(skuSetGuid)) {
            reportSkuSetProgress(callback, counter, total);
            return false;
        }
        return true;
    }

    final Single<List<SkuEntity>> downloadSkuSet(Map<String, SkuSetInfo> skuSetInfos, DownloadTaskCancelable cancelable, boolean deepDownload,
                                                 Map<String, SkuSetInfo> downloaded, Map<String, Throwable> errors,
                                                 DownloadSkuSetsCallback callback, AtomicInteger counter, int total, String skuSetGuid) {
        return ApplyEffectUtility.downloadSkuSets(Collections.singletonList(skuSetGuid), DownloadCacheStrategy.UPDATE_FIRST, imageSource,
                        cancelable, NetworkTaskManager.TaskPriority.NORMAL, deepDownload)
                .doOnSuccess(skuEntities -> onSkuSetDownloaded(skuSetGuid, deepDownload, downloaded, errors, callback, counter, total, skuEntities))
                .onErrorReturn(throwable -> onSkuSetFailed(skuSetGuid, errors, callback, counter, total, throwable));
    }

    static void onSkuSetDownloaded(String skuSetGuid, boolean deepDownload, Map<String, SkuSetInfo> skuSetInfos, Map<String, Throwable> errors,
                                   DownloadSkuSetsCallback callback, AtomicInteger counter, int total, List<SkuEntity> skuEntities) {
        Log.info(TAG, "[downloadSkuSets] downloaded skuSetGuid=" + skuSetGuid + ", skus=" + skuEntities.size());
        reportSkuSetProgress(callback, counter, total);
    }

    static List<SkuEntity> onSkuSetFailed(String skuSetGuid, Map<String, Throwable> errors, DownloadSkuSetsCallback callback,
                                          AtomicInteger counter, int total, Throwable throwable) {
        Log.error(TAG, "[downloadSkuSets] failed, skuSetGuid=" + skuSetGuid, throwable);
        errors.put(skuSetGuid, throwable);
        reportSkuSetProgress(callback, counter, total);
        return Collections.emptyList();
    }

    final Single<SkuEntity> downloadSku(DownloadTaskCancelable cancelable, String productGuid) {
        return ApplyEffectUtility.useSkuByCacheStrategy(productGuid, DownloadCacheStrategy.UPDATE_FIRST, imageSource, cancelable,
                NetworkTaskManager.TaskPriority.NORMAL, progress -> {
                });
    }

    static void deliverProductInfos(GetProductInfosWithGuidsCallback callback, List<ProductInfo> productInfos) {
        final Map<String, ProductInfo> map = new ConcurrentHashMap<>();
        for (ProductInfo productInfo : productInfos) {
            map.put(productInfo.guid, productInfo);
        }
        callback.onComplete(map, Collections.emptyMap());
    }

    static void deliverSkuInfos(GetSkuInfosWithGuidsCallback callback, List<SkuInfo> skuInfos) {
        final Map<String, SkuInfo> map = new ConcurrentHashMap<>();
        for (SkuInfo skuInfo : skuInfos) {
            map.put(skuInfo.guid, skuInfo);
        }
        callback.onComplete(map, Collections.emptyMap());
    }

    static void deliverSkuSetInfos(GetSkuSetInfosWithGuidsCallback callback, List<SkuSetInfo> skuSetInfos) {
        final Map<String, SkuSetInfo> map = new ConcurrentHashMap<>();
        for (SkuSetInfo skuSetInfo : skuSetInfos) {
            map.put(skuSetInfo.getGuid(), skuSetInfo);
        }
        callback.onComplete(map, Collections.emptyMap());
    }
}
