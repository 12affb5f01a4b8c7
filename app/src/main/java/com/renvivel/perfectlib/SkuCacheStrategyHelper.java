/*
 * Keeps downloaded SKUs and SKU sets in a cache-strategy table, so new content is fetched now but
 * written into the main database on a later SDK start. SKU rows hold the record JSON and SKU set
 * rows hold the envelope JSON, both keyed by guid. A SKU row goes from DOWNLOADING to DOWNLOADED
 * when its download succeeds and is deleted when the download fails. updateSkuSetOnSdkInit and
 * updateSkuOnSdkInit later read such a row, replace the local data with the stored JSON and then
 * delete the row. downloadThenUpdateOnNextSdkInit treats any existing row for a guid as work
 * already under way and starts no second download.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyDao;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyDao.CacheState;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyDao.CacheStrategyRow;
import com.renvivel.perfectlib.ph.database.ymk.cachestrategy.CacheStrategyDao.CacheType;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetEntity;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ph.unit.sku.SkuSetUnit;
import com.renvivel.thirdparty.com.google.common.collect.FluentIterable;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.collect.Iterables;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.internal.functions.Functions;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

final class SkuCacheStrategyHelper {
    SkuCacheStrategyHelper() {
    }

    /**
     * Emits the same record once every component of its protocol data has finished downloading.
     * flatMapCompletable subscribes to all component downloads at once, so they may run in
     * parallel, and the first component error fails the whole Single.
     */
    static SingleSource<SkuRecord> downloadSkuByProtocolMethod(final SkuRecord skuRecord, final Configuration.ImageSource imageSource, final DownloadTaskCancelable downloadTaskCancelable, final NetworkTaskManager.TaskPriority taskPriority) {
        Log.info("SkuCacheStrategyHelper", "[downloadSkuByProtocolMethod] start id=" + skuRecord.getSkuGuid());
        // SkuDataForProtocol.create runs when this method is called, not when the result is
        // subscribed.
        return Single.just(SkuDataForProtocol.create(Collections.singleton(skuRecord), imageSource))
                .flatMap(protocol -> Observable.fromIterable(protocol.components)
                        .flatMapCompletable(component -> component.download(skuRecord.getSkuGuid(), taskPriority, downloadTaskCancelable))
                        .toSingleDefault(skuRecord))
                .map(ignored -> skuRecord)
                .doFinally(() -> Log.info("SkuCacheStrategyHelper", "[downloadSkuByProtocolMethod] end id=" + skuRecord.getSkuGuid()));
    }

    /**
     * Stores the whole envelope as JSON under its guid, already marked DOWNLOADED, so
     * updateSkuSetOnSdkInit can rebuild the set from it later.
     */
    static void saveSkuSet(SkuSetCatalogResponse.SkuSetEnvelope skuSetEnvelope) {
        CacheStrategyDao.addOrUpdate(new CacheStrategyRow(skuSetEnvelope.guid, CacheType.SKU_SET, GsonHelper.gson.toJson(skuSetEnvelope), CacheState.DOWNLOADED));
    }

    /**
     * Fetches remote copies of the given local SKU sets and saves each one the server changed
     * after it was cached locally. The Completable completes once every newer set has been passed
     * to saveSkuSet. A failed save is logged and the other sets still go through, but a failing
     * fetch fails the Completable.
     */
    static Completable queryForCacheFirstThenUpdate(List<SkuSetEntity> list) {
        // The list is built eagerly, so a null entity makes requireNonNull throw when the method
        // is called.
        ImmutableList<String> skuSetIds = FluentIterable.from(list).transform(skuSet -> Objects.requireNonNull(skuSet).getSkuSetId()).toList();
        Log.info("SkuCacheStrategyHelper", "[queryForCacheFirstThenUpdate] start::skuSetIds=" + skuSetIds);
        return SkuSetUnit.fetchSkuSetsInBatches(skuSetIds).flatMapIterable(SkuSetCatalogResponse::getResult).toList()
                .map(envelopes -> {
                    Log.info("SkuCacheStrategyHelper", "[queryForCacheFirstThenUpdate] getSkuSetList::size=" + envelopes.size());
                    // Each returned guid is removed from a copy of the requested ids, and whatever
                    // is left was requested but not returned. For example, asking for [a, b, c]
                    // and receiving a and c leaves [b]. Removal uses equals, so a guid that
                    // differs only in case stays in the list.
                    Collection<String> missingSkuSetIds = new ArrayList<>(skuSetIds);
                    for (SkuSetCatalogResponse.SkuSetEnvelope envelope : envelopes) {
                        Log.info("SkuCacheStrategyHelper", "[queryForCacheFirstThenUpdate] getSkuSetList::skuSetId=" + envelope.guid);
                        missingSkuSetIds.remove(envelope.guid);
                    }
                    if (!missingSkuSetIds.isEmpty()) {
                        Log.error("SkuCacheStrategyHelper", "[queryForCacheFirstThenUpdate] Can't get these SKU sets=" + missingSkuSetIds);
                    }
                    return envelopes;
                })
                .flattenAsObservable(Functions.identity())
                // Only SKU sets that are newer than the locally cached copy pass.
                .filter(envelope -> {
                    try {
                        // Iterables.find throws when no local entity matches (matching ignores
                        // case), and the catch turns that into a drop. So a set the server returns
                        // without it being requested is never saved.
                        SkuSetEntity skuSet = Iterables.find(list, entity -> Objects.requireNonNull(entity).getSkuSetId().equalsIgnoreCase(envelope.guid));
                        // The comparison is strict: local 100 with remote 100 is dropped, while
                        // remote 150 is kept.
                        return envelope.payload.lastModified > skuSet.getLastModified();
                    } catch (Throwable e) {
                        Log.warn("SkuCacheStrategyHelper", "[queryForCacheFirstThenUpdate] rawData filtered, SKU set ID=" + envelope.guid, e);
                        return false;
                    }
                })
                .flatMapSingle(envelope -> Single.just(envelope)
                        .map(ignored -> {
                            saveSkuSet(envelope);
                            return envelope.payload;
                        })
                        .onErrorReturn(throwable -> {
                            Log.warn("SkuCacheStrategyHelper", "[queryForCacheFirstThenUpdate] insertSkuSetIfNeed failed", throwable);
                            return envelope.payload;
                        }))
                .ignoreElements()
                .doFinally(() -> Log.info("SkuCacheStrategyHelper", "[queryForCacheFirstThenUpdate] end"));
    }

    /**
     * Records the SKU in the cache table and, if the server has a newer version, downloads it so
     * updateSkuOnSdkInit can install it on a later start. When nothing is downloaded, the passed
     * entity comes back; otherwise the result is an entity built from the new record.
     */
    static Single<SkuEntity> downloadThenUpdateOnNextSdkInit(final SkuEntity skuEntity, final Configuration.ImageSource imageSource, final DownloadTaskCancelable downloadTaskCancelable) {
        Log.info("SkuCacheStrategyHelper", "[downloadThenUpdateOnNextSdkInit] start id=" + skuEntity.getSkuGuid());
        // Marks the SKU as downloading unless an entry for it already exists.
        if (((Boolean) DbUtility.callInTransaction(CacheStrategyDao.openWritableDatabase(), () -> {
            if (CacheStrategyDao.findByGuid(skuEntity.getSkuGuid()).isPresent()) {
                return Boolean.TRUE;
            }
            CacheStrategyDao.addOrUpdate(new CacheStrategyRow(skuEntity.getSkuGuid(), CacheType.SKU, "", CacheState.DOWNLOADING));
            return Boolean.FALSE;
        })).booleanValue()) {
            // An existing row means a download or a pending update for this guid is already
            // recorded, so the entity is returned unchanged.
            Log.info("SkuCacheStrategyHelper", "download then update already in progress, doesn't need send task again, guid=" + skuEntity.getSkuGuid());
            return Single.just(skuEntity);
        }
        // Everything after the metadata query moves to the io scheduler, so the comparison and the
        // download start off the thread that delivered the metadata.
        return ApplyEffectUtility.querySkuMetadata(skuEntity.getSkuGuid()).observeOn(Schedulers.io())
                .flatMap(skuRecord -> {
                    // Only a strictly newer remote timestamp starts a download. Otherwise the
                    // placeholder row is deleted so that a later call can check again.
                    if (skuEntity.getLastModified() < skuRecord.getLastModified()) {
                        Log.info("SkuCacheStrategyHelper", "start download, guid=" + skuEntity.getSkuGuid());
                        return downloadSku(skuRecord, imageSource, downloadTaskCancelable);
                    }
                    Log.info("SkuCacheStrategyHelper", "skip update, last modified date is the same between old and new metadata");
                    removeCacheStrategyEntry(skuEntity.getSkuGuid());
                    return Single.just(skuEntity);
                })
                .doOnError(throwable -> {
                    Log.debug("SkuCacheStrategyHelper", " remove CacheStrategyForCacheFirstThenUpdate table guid=" + skuEntity.getSkuGuid(), throwable);
                    removeCacheStrategyEntry(skuEntity.getSkuGuid());
                })
                .doFinally(() -> Log.info("SkuCacheStrategyHelper", "[downloadThenUpdateOnNextSdkInit] end id=" + skuEntity.getSkuGuid()));
    }

    /**
     * Downloads at low network priority.
     */
    static Single<SkuEntity> downloadSku(SkuRecord skuRecord, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable) {
        return downloadSkuWithPriority(skuRecord, imageSource, downloadTaskCancelable, NetworkTaskManager.TaskPriority.LOW);
    }

    private static Single<SkuEntity> downloadSkuWithPriority(final SkuRecord skuRecord, final Configuration.ImageSource imageSource, final DownloadTaskCancelable downloadTaskCancelable, final NetworkTaskManager.TaskPriority taskPriority) {
        Log.info("SkuCacheStrategyHelper", "[downloadSku] start id=" + skuRecord.getSkuGuid());
        // fromCallable delays the write until subscription. The row now holds the full record JSON
        // that updateSkuOnSdkInit later parses.
        return Single.fromCallable(() -> {
                    CacheStrategyDao.addOrUpdate(new CacheStrategyRow(skuRecord.getSkuGuid(), CacheType.SKU, skuRecord.toJson(), CacheState.DOWNLOADING));
                    return skuRecord;
                })
                .flatMap(record -> downloadSkuByProtocolMethod(record, imageSource, downloadTaskCancelable, taskPriority))
                .map(SkuEntity::new)
                .doOnSuccess(skuEntity -> {
                    Log.info("SkuCacheStrategyHelper", "[downloadSku] success " + skuEntity.getSkuGuid());
                    CacheStrategyDao.updateState(skuEntity.getSkuGuid(), CacheState.DOWNLOADED);
                })
                .doOnError(throwable -> {
                    Log.warn("SkuCacheStrategyHelper", "[downloadSku] failed, try to remove failed data, guid=" + skuRecord.getSkuGuid(), throwable);
                    removeCacheStrategyEntry(skuRecord.getSkuGuid());
                    Log.error("SkuCacheStrategyHelper", "[downloadSku] done for remove failed data, guid=" + skuRecord.getSkuGuid());
                })
                .doFinally(() -> Log.info("SkuCacheStrategyHelper", "[downloadSku] end id=" + skuRecord.getSkuGuid()));
    }

    /**
     * Replaces one cached SKU set with the envelope stored in its row and must run on a worker
     * thread. The assert sits before the try, so if it fails the row stays in the table.
     */
    static void updateSkuSetOnSdkInit(final CacheStrategyRow cacheStrategyRow) {
        Threads.assertWorkerThread();
        try {
            Log.info("SkuCacheStrategyHelper", "[updateSkuSetOnSdkInit] start update SKU set guid=" + cacheStrategyRow.guid);
            final SkuSetCatalogResponse.SkuSetEnvelope skuSetEnvelope = GsonHelper.gson.fromJson(cacheStrategyRow.jsonString, SkuSetCatalogResponse.SkuSetEnvelope.class);
            final SQLiteDatabase writableDatabase2 = YMKDatabase.getWritableDatabase2();
            // The delete and the insert run in one transaction.
            DbUtility.runInTransaction(writableDatabase2, () -> {
                PanelDataCenter.SkuSetDataCenter.deleteSkuSet(writableDatabase2, skuSetEnvelope.guid);
                PanelDataCenter.SkuSetDataCenter.insertSkuSet(writableDatabase2, skuSetEnvelope.payload, false);
            });
        } catch (Throwable e) {
            Log.warn("SkuCacheStrategyHelper", "[updateSkuSetOnSdkInit] failed while update SKU set data, row=" + cacheStrategyRow, e);
        } finally {
            Log.info("SkuCacheStrategyHelper", "[updateSkuSetOnSdkInit] remove guid=" + cacheStrategyRow.guid + " from CacheStrategyForCacheFirstThenUpdate table");
            CacheStrategyDao.deleteByGuid(cacheStrategyRow.guid);
        }
        Log.info("SkuCacheStrategyHelper", "[updateSkuSetOnSdkInit] end SKU set guid=" + cacheStrategyRow.guid);
    }

    /**
     * Installs a SKU that downloadSku fetched earlier. It parses the record JSON stored in the
     * row, deletes the current cached data for that guid, then inserts the new data. Must run on a
     * worker thread.
     */
    static void updateSkuOnSdkInit(final CacheStrategyRow cacheStrategyRow, final Configuration.ImageSource imageSource) {
        Threads.assertWorkerThread();
        try {
            Log.info("SkuCacheStrategyHelper", "[updateSkuOnSdkInit] start update SKU guid=" + cacheStrategyRow.guid);
            final SkuRecord skuRecord = SkuRecord.fromJson(cacheStrategyRow.jsonString);
            CacheCleaner.deleteById(skuRecord.getSkuGuid(), true);
            updateByProtocolMethod(skuRecord, imageSource);
        } catch (Throwable e) {
            Log.warn("SkuCacheStrategyHelper", "[updateSkuOnSdkInit] sfailed while update SKU data, row=" + cacheStrategyRow, e);
        } finally {
            // As with SKU sets, the row is deleted even after a failure.
            Log.info("SkuCacheStrategyHelper", "[updateSkuOnSdkInit] sremove guid=" + cacheStrategyRow.guid + " from CacheStrategyForCacheFirstThenUpdate table");
            CacheStrategyDao.deleteByGuid(cacheStrategyRow.guid);
        }
        Log.info("SkuCacheStrategyHelper", "[updateSkuOnSdkInit] end SKU guid=" + cacheStrategyRow.guid);
    }

    /**
     * Builds protocol data for the single record and writes it to the database. Its downloads were
     * done earlier through downloadSkuByProtocolMethod.
     */
    private static void updateByProtocolMethod(SkuRecord skuRecord, Configuration.ImageSource imageSource) {
        Log.info("SkuCacheStrategyHelper", "[updateByProtocolMethod] start");
        SkuDataForProtocol create = SkuDataForProtocol.create(Collections.singleton(skuRecord), imageSource);
        Log.info("SkuCacheStrategyHelper", "[updateByProtocolMethod] insert content");
        create.insertToDb();
        Log.info("SkuCacheStrategyHelper", "[updateByProtocolMethod] end");
    }

    /**
     * Deletes the cache-table row for the guid, whatever its state.
     */
    static void removeCacheStrategyEntry(String str) {
        Log.info("SkuCacheStrategyHelper", " remove CacheStrategyForCacheFirstThenUpdate table guid=" + str);
        CacheStrategyDao.deleteByGuid(str);
    }

    /**
     * Does the same check-then-insert as downloadThenUpdateOnNextSdkInit, but without its own
     * transaction. It returns TRUE if a row for the guid exists; otherwise it writes a DOWNLOADING
     * placeholder with empty JSON and returns FALSE.
     */
    static Boolean markDownloading(SkuEntity skuEntity) {
        if (CacheStrategyDao.findByGuid(skuEntity.getSkuGuid()).isPresent()) {
            return Boolean.TRUE;
        }
        CacheStrategyDao.addOrUpdate(new CacheStrategyRow(skuEntity.getSkuGuid(), CacheType.SKU, "", CacheState.DOWNLOADING));
        return Boolean.FALSE;
    }

    /**
     * Logs the requested ids that are missing from the envelopes, as queryForCacheFirstThenUpdate
     * does, but without logging each returned guid. The envelopes list itself is returned
     * unchanged.
     */
    static List<SkuSetCatalogResponse.SkuSetEnvelope> logMissingSkuSets(List<String> skuSetIds, List<SkuSetCatalogResponse.SkuSetEnvelope> envelopes) {
        Log.info("SkuCacheStrategyHelper", "[queryForCacheFirstThenUpdate] getSkuSetList::size=" + envelopes.size());
        Collection<String> missingSkuSetIds = new ArrayList<>(skuSetIds);
        for (SkuSetCatalogResponse.SkuSetEnvelope envelope : envelopes) {
            missingSkuSetIds.remove(envelope.guid);
        }
        if (!missingSkuSetIds.isEmpty()) {
            Log.error("SkuCacheStrategyHelper", "[queryForCacheFirstThenUpdate] Can't get these SKU sets=" + missingSkuSetIds);
        }
        return envelopes;
    }

    /**
     * Returns true only if a local entity with the envelope's guid exists (case ignored) and the
     * remote lastModified is strictly larger. A missing match or a null entity is logged and gives
     * false.
     */
    static boolean isNewer(List<SkuSetEntity> list, SkuSetCatalogResponse.SkuSetEnvelope envelope) {
        try {
            SkuSetEntity skuSet = Iterables.find(list, entity -> Objects.requireNonNull(entity).getSkuSetId().equalsIgnoreCase(envelope.guid));
            return envelope.payload.lastModified > skuSet.getLastModified();
        } catch (Throwable e) {
            Log.warn("SkuCacheStrategyHelper", "[queryForCacheFirstThenUpdate] rawData filtered, SKU set ID=" + envelope.guid, e);
            return false;
        }
    }

    /**
     * Makes the same choice as downloadThenUpdateOnNextSdkInit: a strictly newer remote record is
     * downloaded; otherwise the guid's row is deleted and the entity is returned as it is.
     */
    static Single<SkuEntity> downloadIfNewer(SkuEntity skuEntity, Configuration.ImageSource imageSource, DownloadTaskCancelable downloadTaskCancelable, SkuRecord skuRecord) {
        if (skuEntity.getLastModified() < skuRecord.getLastModified()) {
            Log.info("SkuCacheStrategyHelper", "start download, guid=" + skuEntity.getSkuGuid());
            return downloadSku(skuRecord, imageSource, downloadTaskCancelable);
        }
        Log.info("SkuCacheStrategyHelper", "skip update, last modified date is the same between old and new metadata");
        removeCacheStrategyEntry(skuEntity.getSkuGuid());
        return Single.just(skuEntity);
    }
}
