package com.renvivel.perfectlib.ph.unit.sku;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetEntity;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse.SkuSet;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkRequestFactories;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.collect.Lists;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.ObservableSource;
import com.renvivel.thirdparty.io.reactivex.Single;

import java.util.List;

public class SkuSetUnit {
    static final String TAG = "SkuSetUnit";

    /**
     * Build a SkuEntity with a particular UUID by the given {@link SkuSetEntity}.
     *
     * @param skuSetEntity the {@link SkuSetEntity}
     * @return The built {@link SkuEntity}
     */
    private static SkuEntity buildSkuEntity(SkuSetEntity skuSetEntity) {
        // The SKU built here stands for the whole set: its (product) GUID carries the SKU set ID.
        return SkuEntity.newBuilder().setSkuGuid(skuSetEntity.getSkuSetId()).setSkuName(skuSetEntity.getMetadata().name).setExtraInfo(GsonHelper.gson.toJson(skuSetEntity.getMetadata())).build();
    }

    public static Completable syncSkuSetsToDb() {
        Log.d(TAG, "[querySkuSetListAndInsertToDB] start");
        // Fetches the full ID list, then syncs it with removeOtherSkuSets set to true, so sets
        // missing from the server list are dropped.
        return getSkuSetIdListFromServer().flatMap(SkuSetSyncFunction.getInstance())
                .ignoreElement()
                .doFinally(QuerySkuSetEndAction.getInstance());
    }

    public static Observable<SkuSetCatalogResponse> fetchSkuSetsInBatches(List<String> skuSetIds) {
        // Sends at most 30 IDs per request; for example, 65 IDs make three requests of 30, 30 and
        // 5. An empty list makes no request.
        final int batchSize = 30;
        return Observable.fromIterable(Lists.partition(skuSetIds, batchSize)).concatMap(SkuSetCatalogFetchFunction.getInstance());
    }

    public static Single<List<SkuSet>> queryAndSyncToDB(List<String> skuSetIds, boolean removeOtherSkuSets) {
        Log.d(TAG, "[queryAndSyncToDB] start::skuSetIds=" + skuSetIds + ", removeOtherIds=" + removeOtherSkuSets);
        // The per-batch responses are flattened into one list before the mapper checks that every
        // requested ID came back.
        return fetchSkuSetsInBatches(skuSetIds).flatMapIterable(ResponseItemsExtractor.getInstance())
                .toList()
                .flatMap(SkuSetSyncMapper.create(skuSetIds, removeOtherSkuSets))
                .doFinally(SyncEndAction.getInstance());
    }

    /**
     * Fetch the SKU set details of one batch of SKU set IDs.
     */
    static ObservableSource fetchSkuSetCatalog(List<String> skuSetIds) throws Exception {
        // One network request per call, made for a single batch from fetchSkuSetsInBatches.
        return new NetworkRequestFactories.FlaggedProductFactory(skuSetIds).build().toObservable();
    }

    public static void evictAll(final SQLiteDatabase database) {
        Log.d(TAG, "[evictAll] start");
        // All three tables are cleared inside one transaction, so a failure part way leaves none
        // of them partly emptied.
        DbUtility.runInTransaction(database, EvictAllTask.getInstance(database));
        Log.d(TAG, "[evictAll] end");
    }

    public static boolean isValidSkuSetId(String skuSetId) {
        // Both an empty or null ID and the literal "N/A" count as having no SKU set.
        return !TextUtils.isEmpty(skuSetId) && !"N/A".equals(skuSetId);
    }

    /**
     * Get the SKU of the SKU set with the given {@code skuSetId}.
     *
     * @param skuSetId the id of the SKU set.
     * @return The SKU of the given {@code skuSetId}.
     * @throws IllegalArgumentException if the SKU set can't be found.
     */
    public static SkuEntity getSkuSetSku(final String skuSetId) {
        // Reads from the local store only; call syncSkuSetsToDb first or this throws for sets not
        // yet synced.
        Optional<SkuSetEntity> skuSetEntityOptional = PanelDataCenter.SkuSetDataCenter.getSkuSet(skuSetId);
        if (skuSetEntityOptional.isPresent()) {
            return buildSkuEntity(skuSetEntityOptional.get());
        } else {
            throw new IllegalArgumentException("Can't find skuSet, id=" + skuSetId);
        }
    }

    public static Single<List<String>> getSkuSetIdListFromServer() {
        Log.d(TAG, "[getSkuSetIDListFromServer] start");
        // Maps the list response to its plain SKU set IDs, in server order.
        return new NetworkRequestFactories.DefaultResponseFactory().build().map(SkuSetIdExtractor.getInstance()).doFinally(FetchIdsEndAction.getInstance());
    }
}
