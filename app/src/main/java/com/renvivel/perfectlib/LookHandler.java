/*
 * Manages makeup looks for the SDK. It lists them from a cached server response or the local
 * database, checks them against the server, downloads their resources, and deletes or clears local
 * copies. One instance is created by init and torn down by release. The public APIs do their work
 * on the io scheduler, deliver most callbacks on the main thread, and add each subscription to a
 * shared CompositeDisposable so release can dispose it. Calls for the NAIL type are forwarded to a
 * NailLookHandler that the instance owns. Two preference stores keep state between runs: the
 * digest of the last list response, which is sent back so the server can answer 304 when nothing
 * changed, and each look's last-modified time keyed by GUID, which is later compared with server
 * metadata to decide whether a look is outdated.
 */
package com.renvivel.perfectlib;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.PfCommons;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.utility.BasicPreferences;
import com.renvivel.common.utility.DatabaseSharedPreferences;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.common.network.DownloadReport;
import com.renvivel.common.network.RequestTask;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.InternalErrorRetriever;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.core.camera.panel.LookDownloadFactory;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.core.database.ymk.idusage.IdUsageDao;
import com.renvivel.perfectlib.core.database.ymk.look.LookDao;
import com.renvivel.perfectlib.ph.database.ymk.look.LookInfo.LookCategory;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItemDao;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look.LookResponse;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkCaches;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkRequestFactories;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkRequestFactories.LookFactory;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.collect.FluentIterable;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.collect.Lists;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.disposables.CompositeDisposable;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposable;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposables;
import com.renvivel.thirdparty.io.reactivex.internal.functions.Functions;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Provides look operations, including downloading, updating, deleting local looks.
 */
@Keep
@KeepPublicClassMembers
public final class LookHandler {
    ///////////////////////////////////////////////////////////////////////////
    // region Interfaces
    ///////////////////////////////////////////////////////////////////////////

    /**
     * A callback object that will be invoked when we are done with the operation of the ClearAll functionality.
     * Callbacks will be invoked in the main thread one time when the operation is complete.
     *
     * @see #clearAll(LookType, ClearCallback)
     */
    @Keep
    @KeepPublicClassMembers
    @FunctionalInterface
    public interface ClearCallback {
        /**
         * Called when the clear all operation completed.
         */
        void onCleared();
    }

    /**
     * A callback object that will be invoked when we are done with the operation of the DeleteLook functionality.
     * Callbacks will be invoked in the main thread one time when the operation is complete.
     *
     * @see #deleteLooks(List, DeleteLooksCallback)
     */
    @Keep
    @KeepPublicClassMembers
    public interface DeleteLooksCallback {
        /**
         * Called when the DeleteLook operation completed.
         */
        void onComplete();
    }

    /**
     * A callback object that will be invoked when we are done with the operation of the CheckNeedToUpdate functionality.
     * Callbacks will be invoked in the main thread one time when the operation is complete.
     *
     * @see #checkNeedToUpdate(LookType, CheckNeedToUpdateCallback)
     */
    @Keep
    @KeepPublicClassMembers
    public interface CheckNeedToUpdateCallback {
        /**
         * Called right after successfully completing the operation.
         *
         * @param needToUpdate indicate whether update is needed or not.
         */
        void onSuccess(boolean needToUpdate);

        /**
         * Called if error occurs.
         *
         * @param throwable the error
         */
        void onFailure(Throwable throwable);
    }

    /**
     * A callback interface that will be invoked when we are done with the operation of the CheckNeedToUpdateWithGuids functionality.
     * Callbacks will be invoked in the main thread one time when the operation is complete.
     *
     * @see #checkNeedToUpdateWithGuids(List, CheckNeedToUpdateWithGuidsCallback)
     */
    @Keep
    @KeepPublicClassMembers
    public interface CheckNeedToUpdateWithGuidsCallback {
        /**
         * Called right after successfully completing the operation.
         *
         * @param map guid to {@linkplain MakeupItemStatus} map.
         */
        void onSuccess(Map<String, MakeupItemStatus> map);

        /**
         * Called if error occurs.
         *
         * @param throwable the error
         */
        void onFailure(Throwable throwable);
    }

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * A simple callback object that will be invoked when we are done with the operation of the GetList functionality.
     * Callbacks will be invoked one time in the main thread when the operation is complete.
     *
     * @see #getList(LookType, GetListCallback)
     */
    @Keep
    @KeepPublicClassMembers
    public interface GetListCallback {
        /**
         * Called right after successfully completing the operation.
         *
         * @param lookInfoList the looks' information
         */
        void onSuccess(List<LookInfo> lookInfoList);

        /**
         * Called if error occurs.
         *
         * @param throwable the error
         */
        void onFailure(Throwable throwable);
    }

    /**
     * Callbacks will be invoked one time in the main thread when the operation is complete.
     *
     * @see #getLookInfosWithGuids(List, GetLookInfosWithGuidsCallback)
     */
    @Keep
    @KeepPublicClassMembers
    public interface GetLookInfosWithGuidsCallback {
        /**
         * Called right after completing the operation.
         *
         * @param lookInfoList could be empty when no look available with specified GUID list.
         */
        void onComplete(List<LookInfo> lookInfoList);
    }
    /**
     * A callback interface that will be invoked when SyncServer operation success or failed.
     * Callbacks will be invoked in the main thread one time when the operation is complete.
     *
     * @see #syncServer(LookType, SyncServerCallback)
     */
    @Keep
    @KeepPublicClassMembers
    public interface SyncServerCallback {
        /**
         * Called right after successfully completing the operation.
         */
        void onSuccess();

        /**
         * Called if error occurs.
         *
         * @param throwable the error
         */
        void onFailure(Throwable throwable);
    }

    /**
     * A callback interface that will be invoked when download operation success or failed.
     * Callbacks will be invoked in the main thread one time when the operation is complete.
     *
     * @see #download(LookInfo, DownloadCallback)
     */
    @Keep
    @KeepPublicClassMembers
    public interface DownloadCallback {
        /**
         * Download progresses. Callbacks will be invoked in the main thread repeatedly.
         *
         * @param progress download progress
         */
        void progress(double progress);

        /**
         * Called right after successfully completing the operation.
         */
        void onSuccess();

        /**
         * Called if error occurs.
         *
         * @param throwable the error
         */
        void onFailure(Throwable throwable);
    }

    /**
     * A callback interface that will be invoked when downloadLooks operation success or failed.
     * Callbacks will be invoked in the main thread one time when the operation is complete.
     *
     * @see #downloadLooks(List, DownloadLooksCallback)
     */
    @Keep
    @KeepPublicClassMembers
    public interface DownloadLooksCallback {
        /**
         * Download progresses. Callbacks will be invoked in the main thread repeatedly.
         *
         * @param current Download completed count.
         * @param total   Download total count.
         */
        void progress(
                int current,
                int total
        );

        /**
         * Called right after completing the operation.
         *
         * @param lookInfoMap guid to {@linkplain LookInfo} map.
         * @param throwableMap guid to {@linkplain Throwable} map.
         */
        void onComplete(
                Map<String, LookInfo> lookInfoMap,
                Map<String, Throwable> throwableMap
        );
    }

    // endregion

    ///////////////////////////////////////////////////////////////////////////
    // region Preferences
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Handles the application's SharedPreferences
     */
    static final class Preferences {
        /**
         * Holds list-level status. The only key written here is the list digest. It is wiped by
         * clearStatusPreferences, which clearAllCompletable calls.
         */
        private static final BasicPreferences statusPreferences = new BasicPreferences(
                DatabaseSharedPreferences.getInstance("LookHandlerStatusPreferences")
        );

        /**
         * Maps each makeup look GUID to the server's lastModified value as a long. Written by
         * fetchServerLookList, saveModifiedDates and saveLastModified. Removed per GUID when looks
         * are deleted. Read by getLastModified, which defaults to Long.MIN_VALUE, and by the
         * status check, which defaults to 0L.
         */
        static final BasicPreferences modifiedDatePreferences = new BasicPreferences(
                DatabaseSharedPreferences.getInstance("LookHandlerLookModifiedDatePreferences")
        );

        /**
         * The private constructor keeps the holder static-only.
         */
        private Preferences() {
        }

        /**
         * List digest of the last response, which tells whether the look list is changed.
         *
         * @return the last list digest or empty String if not previously set
         */
        static String getListDigest() {
            // Returns "" when nothing has been stored yet, for example on first run or after
            // clearStatusPreferences. That value is passed unchanged to LookFactory.
            return statusPreferences.getString("LOOK_LIST_MESSAGE_DIGEST", "");
        }

        @SuppressLint("ApplySharedPref")
        static void setListDigest(String listDigest) {
            // commit writes synchronously, which is why the lint warning is suppressed. The digest
            // is on disk before the calling chain moves on; apply would only schedule the write.
            statusPreferences.edit().putString("LOOK_LIST_MESSAGE_DIGEST", listDigest).commit();
        }
    }

    // endregion

    final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * In-memory cache of downloaded makeup look data keyed by GUID. The map itself is handed to
     * every LookInfo built here, so those infos share it. It is a concurrent map because io
     * threads fill it while other threads read it. It is emptied by clearLookCache, which release
     * and clearAllCompletable call.
     */
    final Map<String, YMKPrimitiveData.Look> looks = new ConcurrentHashMap<>();

    /**
     * Holds the cancelable of the makeup sync currently running, or null. syncServer swaps in its
     * own and cancels the previous one, and getList refuses to run while this is non-null. It is
     * reset only through compareAndSet, so an older sync that finishes late cannot clear a newer
     * sync's entry.
     */
    final AtomicReference<Cancelable> syncCancelable = new AtomicReference<>();

    /**
     * Passed to every LookInfo and every download task built here, and to the nail handler.
     */
    final Configuration.ImageSource imageSource;

    /**
     * Created in the constructor with the same image source. NAIL requests are forwarded to it,
     * its look map also receives look data from this class, and release releases it.
     */
    final NailLookHandler nailLookHandler;

    /**
     * Returns true and fills lookMap only when queryLocalLook finds a downloaded look that also
     * has a metadata row. Any exception is logged and treated as "not local", so downloadLooks
     * falls back to downloading that GUID instead of aborting the batch.
     */
    final boolean addLocalLook(Map<String, LookInfo> lookMap, String lookGuid) {
        try {
            Optional<LookInfo> localLook = queryLocalLook(lookGuid);
            if (localLook.isPresent()) {
                lookMap.put(lookGuid, localLook.get());
                return true;
            }
        } catch (Throwable e) {
            Log.exception("LookHandler", "Query local look failed. guid=" + lookGuid, e);
        }
        return false;
    }

    /**
     * Builds a LookInfo from local data only. It finds the downloaded look data, caches it in one
     * of the two in-memory look maps depending on isNailLook, then reads the MakeupItem row by
     * external id. It returns absent when the look is not downloaded or has no metadata row.
     * Because the cache entry is written before the row lookup, the map can hold an entry even
     * when absent is returned.
     */
    final Optional<LookInfo> queryLocalLook(String lookGuid) {
        Optional<YMKPrimitiveData.Look> look = ApplyEffectUtility.findLookIfDownloaded(lookGuid);
        if (look.isPresent()) {
            if (isNailLook(lookGuid)) {
                looks.put(lookGuid, look.get());
                MakeupItem makeupItem = MakeupItemDao.getByExtId(
                        YMKDatabase.getReadableDatabase2(),
                        lookGuid
                );
                // With no metadata row, control falls through to the absent result at the end.
                if (makeupItem != null) {
                    return Optional.of(new LookInfo(
                            looks,
                            makeupItem,
                            look.orNull(),
                            imageSource
                    ));
                }
            } else {
                nailLookHandler.looks.put(lookGuid, look.get());
                MakeupItem makeupItem = MakeupItemDao.getByExtId(
                        YMKDatabase.getReadableDatabase2(),
                        lookGuid
                );
                if (makeupItem != null) {
                    return Optional.of(new LookInfo(
                            nailLookHandler.looks,
                            makeupItem,
                            look.orNull(),
                            imageSource
                    ));
                }
            }
        }
        return Optional.absent();
    }

    /**
     * Removes cached data for one GUID through CacheCleaner, then drops the in-memory entry. It
     * does not touch the modified-date preference; deleteLooks and evictLooks remove that
     * themselves.
     */
    final void evictLook(String lookGuid) {
        CacheCleaner.deleteById(lookGuid, true);
        looks.remove(lookGuid);
    }

    /**
     * Clears the status kept from the last response.
     */
    static void clearStatusPreferences() {
        // After this, getListDigest returns its default again, and the next list request carries
        // that default instead of the old digest.
        Preferences.statusPreferences.clearAll();
    }

    /**
     * Get looks' list from the server.
     *
     * @return Looks' metadata list, empty if the list is unchanged since the last response
     */
    @SuppressLint("ApplySharedPref")
    final Single<List<MakeupItem>> fetchServerLookList() {
        // The digest is read when this method is called. syncServer calls it inside Single.defer,
        // so the value is read fresh on each subscription.
        String digest = Preferences.getListDigest();
        return new LookFactory(digest, false)
                .build()
                .flatMap(response -> {
                    // 304: the look list is unchanged since the stored digest
                    if (response.getStatusCode() == 304) {
                        // An empty list here means "unchanged since the stored digest", not "the
                        // server has no looks".
                        return Single.just(Collections.emptyList());
                    }
                    // If a non-304 response has no body, requireNonNull fails the Single with a
                    // NullPointerException instead of going on with missing data.
                    return Single.just(Objects.requireNonNull(response.getResult()).getLookList())
                            .flatMap(entries -> queryLookMetadata(Lists.transform(entries, entry -> Objects.requireNonNull(entry).guid))
                                    .map(items -> {
                                        // Dates are written only after the metadata query for
                                        // every listed GUID succeeds. If that query fails, both
                                        // the old dates and the old digest stay in place.
                                        SharedPreferences.Editor editor = Preferences.modifiedDatePreferences.edit();
                                        for (LookResponse.LookItem entry : entries) {
                                            editor.putLong(entry.guid, entry.lastModified);
                                        }
                                        // This is a synchronous commit, so all dates are stored
                                        // before the digest is saved in doOnSuccess. The digest
                                        // therefore never moves ahead of the dates it describes.
                                        editor.commit();
                                        return items;
                                    }))
                            .doOnSuccess(items -> Preferences.setListDigest(response.getResult().getMessageDigest()));
                });
    }

    /**
     * @param cancelable cancelable that will be canceled while the LookHandler released
     */
    static void trackCancelable(Cancelable cancelable) {
        // While an instance exists, the cancelable is registered as a disposal action, so release
        // cancels it through disposables.dispose. With no instance there is nothing that would
        // ever release it, so it is canceled at once.
        LookHandler instance = getInstance();
        if (instance != null) {
            Log.info("LookHandler", "[cancelOnReleased] add cancelable \"" + cancelable + "\" to taskDisposables");
            instance.disposables.add(Disposables.fromAction(cancelable::cancel));
        } else {
            Log.info("LookHandler", "[cancelOnReleased] cancelable \"" + cancelable + "\" cancel directly");
            cancelable.cancel();
        }
    }

    /**
     * Clears only the makeup look map. The nail handler's map is cleared through its own release.
     */
    final void clearLookCache() {
        looks.clear();
    }

    static void reportProgress(DownloadLooksCallback callback, AtomicInteger current, int total) {
        // The increment runs inside the posted lambda on the main thread, so progress values rise
        // in the order they are posted. With total 3, three calls report 1/3, 2/3 and 3/3.
        PfCommons.runOnMainThread(() -> callback.progress(current.incrementAndGet(), total));
    }

    @SuppressLint("ApplySharedPref")
    static void saveLastModified(MakeupItem makeupItem) {
        // Fails before the preference store is touched if the library has not been initialized.
        PerfectLib.checkInitialized();
        // Nail looks keep their dates in NailLookHandler's own store. Every other type is stored
        // here under the item's GUID.
        if (makeupItem.getLookType() == LookCategory.NAIL) {
            NailLookHandler.saveLastModified(makeupItem);
        } else {
            Preferences.modifiedDatePreferences.edit().putLong(makeupItem.getGuid(), makeupItem.getLastModified()).commit();
        }
    }

    @SuppressLint("ApplySharedPref")
    static void removeLastModified(String lookGuid) {
        PerfectLib.checkInitialized();
        // The date is removed from both stores because only a GUID is known here, not the look
        // type.
        Preferences.modifiedDatePreferences.edit().remove(lookGuid).commit();
        NailLookHandler.removeLastModified(lookGuid);
    }

    static long getLastModified(MakeupItem makeupItem) {
        PerfectLib.checkInitialized();
        if (makeupItem.getLookType() == LookCategory.NAIL) {
            return NailLookHandler.getLastModified(makeupItem);
        }
        // Long.MIN_VALUE marks a look whose date was never saved, so any real server timestamp
        // compares as newer.
        return Preferences.modifiedDatePreferences.getLong(makeupItem.getGuid(), Long.MIN_VALUE);
    }

    /**
     * Lists.partition splits the GUIDs into batches, and concatMap sends one request per batch, in
     * order and one at a time, before the results are flattened into one list. For example, 65
     * GUIDs give requests of 30, 30 and 5 and one combined list. An empty input gives no requests
     * and an empty list. If any batch fails, the whole Single fails.
     */
    static Single<List<MakeupItem>> queryLookMetadata(List<String> lookGuids) {
        // query the metadata in batches of 30 guids
        return Single.fromCallable(() -> Lists.partition(lookGuids, 30))
                .flattenAsObservable(Functions.identity())
                .concatMap(guids -> new NetworkRequestFactories.MakeupItemFactory(guids).build().toObservable())
                .flatMapIterable(Functions.identity())
                .toList();
    }

    @Keep
    static Completable clearAllCompletable() {
        // Deleting cached makeup-look usage entries is allowed to fail: onErrorResumeNext swallows
        // the error, so the digest, modified dates, cached list response and in-memory map are
        // still cleared afterwards. Nail data is not touched here.
        return CacheCleaner.deleteByTypeAsync(IdUsageDao.UsageType.MAKEUP_LOOK)
                .onErrorResumeNext(throwable -> Completable.complete())
                .andThen(Completable.fromAction(() -> {
                    clearStatusPreferences();
                    Preferences.modifiedDatePreferences.clearAll();
                    NetworkCaches.CacheRegistry.INSTANCE.lookCache.clear();
                    // This method is static, so the live instance is looked up. After release
                    // there is no map left to clear.
                    LookHandler instance = getInstance();
                    if (instance != null) {
                        instance.clearLookCache();
                    }
                }));
    }

    @SuppressLint("ApplySharedPref")
    @Keep
    static void deleteLooksByServerResponse() {
        // With no cached list response, no makeup look is pruned, but the nail handler below still
        // runs its own pruning.
        Log.info("LookHandler", "[deleteLooksByServerResponse] start");
        LookResponse response = NetworkCaches.CacheRegistry.INSTANCE.lookCache.load();
        if (response != null) {
            // contains on this list is a linear scan, so the filter below costs local count times
            // server count comparisons.
            ImmutableList<String> serverLookGuids = FluentIterable.from(response.getLookList())
                    .transform(entry -> Objects.requireNonNull(entry).guid)
                    .toList();
            // Keeps the makeup GUIDs stored locally that the server list no longer has. For
            // example, local [a, b, c] and server [b, c, d] select only a.
            ImmutableList<String> removedLookGuids = FluentIterable.from(LookDao.getLookGuidsBySource(
                    YMKDatabase.getReadableDatabase2(),
                    LookCategory.MAKEUP.value
            ))
                    .filter(guid -> !serverLookGuids.contains(guid))
                    .toList();
            SQLiteDatabase writableDatabase = YMKDatabase.getWritableDatabase2();
            // Each removed GUID loses its cached data, its MakeupItem row and its stored date. The
            // row deletes run inside DbUtility.runInTransaction on the same writable database.
            DbUtility.runInTransaction(writableDatabase, () -> {
                SharedPreferences.Editor editor = Preferences.modifiedDatePreferences.edit();
                for (String lookGuid : removedLookGuids) {
                    CacheCleaner.deleteById(lookGuid, true);
                    MakeupItemDao.deleteByExtId(writableDatabase, lookGuid);
                    editor.remove(lookGuid);
                }
                editor.commit();
            });
        }
        Log.info("LookHandler", "[deleteLooksByServerResponse] end");
        // Called whether or not a makeup response was cached, so nail looks are always checked as
        // well.
        NailLookHandler.deleteLooksByServerResponse();
    }

    @SuppressLint("ApplySharedPref")
    @Keep
    static void deleteLooksForFunStickerQualityChanged() {
        Log.info("LookHandler", "[deleteLooksForFunStickerQualityChanged] start");
        // The GUID list is read through the writable database before the transaction starts.
        List<String> funStickerLookIds = LookDao.getFunStickerLookGuids(YMKDatabase.getWritableDatabase2());
        Log.info("LookHandler", "[deleteLooksForFunStickerQualityChanged] funStickerLookIds=" + funStickerLookIds);
        // Only cached data and the stored modified date are dropped for these looks; their
        // MakeupItem metadata rows stay.
        DbUtility.runInTransaction(YMKDatabase.getWritableDatabase2(), () -> {
            SharedPreferences.Editor editor = Preferences.modifiedDatePreferences.edit();
            for (String lookGuid : funStickerLookIds) {
                CacheCleaner.deleteById(lookGuid, true);
                editor.remove(lookGuid);
            }
            editor.commit();
        });
        Log.info("LookHandler", "[deleteLooksForFunStickerQualityChanged] end");
    }

    ///////////////////////////////////////////////////////////////////////////
    // region Singleton
    ///////////////////////////////////////////////////////////////////////////

    private static final Object instanceLock = new Object();

    /**
     * volatile lets init and release do their first null check outside the lock and still see a
     * fully built instance. getInstance always reads under the lock.
     */
    private static volatile LookHandler instance = null;

    ///////////////////////////////////////////////////////////////////////////
    // region Methods
    ///////////////////////////////////////////////////////////////////////////

    LookHandler(Configuration.ImageSource imageSource) {
        this.imageSource = imageSource;
        // The nail handler is tied to this instance: it uses the same image source and is released
        // together with it.
        this.nailLookHandler = new NailLookHandler(imageSource);
    }

    /**
     * @return the singleton. maybe null before init called or after release called.
     */
    public static LookHandler getInstance() {
        // May return null before init and after release. Static helpers such as trackCancelable
        // and clearAllCompletable rely on that null.
        synchronized (instanceLock) {
            return instance;
        }
    }

    /**
     * Initializes the LookHandler singleton.
     *
     * @see #release
     */
    @Keep
    static void init(Configuration.ImageSource imageSource) {
        Log.info("LookHandler", "[init] start");
        // Double-checked creation. A second init while an instance exists keeps the old instance
        // and ignores the new imageSource.
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new LookHandler(imageSource);
                }
            }
        }
        Log.info("LookHandler", "[init] end");
    }

    /**
     * Release the LookHandler singleton.
     */
    @Keep
    static void release() {
        Log.info("LookHandler", "[release] start");
        if (instance != null) {
            synchronized (instanceLock) {
                if (instance != null) {
                    // Disposing the composite stops every subscription the APIs added and cancels
                    // every cancelable registered by trackCancelable. The look cache and nail
                    // handler are cleaned up next, and instance is set to null last.
                    instance.disposables.dispose();
                    instance.clearLookCache();
                    instance.nailLookHandler.release();
                    instance = null;
                }
            }
        }
        Log.info("LookHandler", "[release] end");
    }

    // endregion

    ///////////////////////////////////////////////////////////////////////////
    // region APIs
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Checks the server whether the look list is updated or not.
     * The callback will be invoked one time in the main thread when the operation is complete.
     *
     * @param lookType the type of look. See {@link LookType}.
     * @param callback callback will be invoked when {@linkplain CheckNeedToUpdateCallback#onSuccess(boolean)} or
     *                 {@linkplain CheckNeedToUpdateCallback#onFailure(Throwable)}
     */
    public void checkNeedToUpdate(
            LookType lookType,
            CheckNeedToUpdateCallback callback
    ) {
        // A null callback throws before any work is started or logged.
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        Log.info("LookHandler", "[checkNeedToUpdate] start");
        // Only NAIL is forwarded. Any other value, null included, takes the makeup path.
        if (LookType.NAIL == lookType) {
            nailLookHandler.checkNeedToUpdate(callback);
            return;
        }
        // defer moves the locale check, the digest read and the request onto the io thread at
        // subscription time instead of the caller's thread.
        Disposable d = Single.defer(() -> {
            // A locale or country change reports true without contacting the server.
            if (SettingHelper.isLocaleOrCountryChanged()) {
                return Single.just(Boolean.TRUE);
            }
            String digest = Preferences.getListDigest();
            // 304: the look list is unchanged since the stored digest
            return new LookFactory(digest, true).build().flatMap(response -> Single.just(response.getStatusCode() != 304));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        needToUpdate -> {
                            Log.info("LookHandler", "[checkNeedToUpdate] success. needToUpdate=" + needToUpdate);
                            callback.onSuccess(needToUpdate);
                        },
                        throwable -> {
                            Log.exception("LookHandler", "[checkNeedToUpdate] query failed", throwable);
                            // Errors are passed through InternalErrorRetriever.wrapNetworkError
                            // before they reach the callback.
                            callback.onFailure(InternalErrorRetriever.wrapNetworkError(throwable));
                        }
                );
        // Registered so that release disposes the request if it is still running.
        disposables.add(d);
    }

    /**
     * Fetches the metadata of the specified looks from the server and checks the status of each of them.
     * The callback will be invoked one time in the main thread when the operation is complete.
     *
     * @param lookGuids list of look GUIDs
     * @param callback  callback will be invoked when {@linkplain CheckNeedToUpdateWithGuidsCallback#onSuccess(Map)} or
     *                  {@linkplain CheckNeedToUpdateWithGuidsCallback#onFailure(Throwable)}
     */
    public void checkNeedToUpdateWithGuids(
            List<String> lookGuids,
            CheckNeedToUpdateWithGuidsCallback callback
    ) {
        Objects.requireNonNullWithMessage(lookGuids, "lookGuids can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        Log.info("LookHandler", "[checkNeedToUpdateWithGuids] start, lookGuids.size=" + lookGuids.size());
        // A concurrent map because it is filled on an io thread and then handed to the main-thread
        // callback. The callback receives this map itself, not a copy.
        Map<String, MakeupItemStatus> statusMap = new ConcurrentHashMap<>();
        // All GUIDs go through the batched metadata query. If any batch fails, the whole check
        // fails, and the callback gets the throwable without the network-error wrapping the other
        // APIs apply.
        Disposable d = queryLookMetadata(lookGuids)
                .subscribeOn(Schedulers.io())
                .flattenAsObservable(Functions.identity())
                .map(item -> {
                    String lookGuid = item.getGuid();
                    // The checks run in this order: server status code 1 becomes NOT_FOUND, 2
                    // becomes NOT_SUPPORTED, a look that is not downloaded becomes OUTDATED, and a
                    // downloaded makeup or nail look whose server lastModified is greater than its
                    // stored date becomes OUTDATED. Everything else is UPDATED. For example,
                    // server 200 against stored 150 gives OUTDATED, and stored 200 gives UPDATED.
                    // With no stored date the default is 0, so any positive server date gives
                    // OUTDATED.
                    if (item.getStatusCode() == 1) {
                        statusMap.put(lookGuid, MakeupItemStatus.NOT_FOUND);
                    } else if (item.getStatusCode() == 2) {
                        statusMap.put(lookGuid, MakeupItemStatus.NOT_SUPPORTED);
                    } else if (!ApplyEffectUtility.findLookIfDownloaded(lookGuid).isPresent()) {
                        statusMap.put(lookGuid, MakeupItemStatus.OUTDATED);
                    } else if (item.getLookType() == LookCategory.MAKEUP
                            && item.getLastModified() > Preferences.modifiedDatePreferences.getLong(lookGuid, 0L)) {
                        statusMap.put(lookGuid, MakeupItemStatus.OUTDATED);
                    } else if (item.getLookType() == LookCategory.NAIL
                            && item.getLastModified() > NailLookHandler.Preferences.modifiedDatePreferences.getLong(lookGuid, 0L)) {
                        statusMap.put(lookGuid, MakeupItemStatus.OUTDATED);
                    } else {
                        statusMap.put(lookGuid, MakeupItemStatus.UPDATED);
                    }
                    return item;
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        items -> {
                            Log.info("LookHandler", "[checkNeedToUpdateWithGuids] success, needToUpdateMap.size" + statusMap.size());
                            // Duplicate GUIDs in the input collapse into one map key, so the map
                            // can be smaller than the input list.
                            callback.onSuccess(statusMap);
                        },
                        throwable -> {
                            Log.exception("LookHandler", "[checkNeedToUpdateWithGuids] failed", throwable);
                            callback.onFailure(throwable);
                        }
                );
        disposables.add(d);
    }

    /**
     * Delete local looks by guid list
     *
     * @param lookGuids the list of looks' guid which you want to delete
     * @param callback  callback will be invoked when {@linkplain DeleteLooksCallback#onComplete()}
     */
    public void deleteLooks(
            List<String> lookGuids,
            DeleteLooksCallback callback
    ) {
        Objects.requireNonNullWithMessage(lookGuids, "lookGuids can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        Log.info("LookHandler", "[deleteLooks] start, lookGuids.size=" + lookGuids.size());
        // Runs on an io thread. Each GUID is evicted and its date removed, the removals are
        // committed once, and then the nail handler removes the same GUIDs, so callers do not have
        // to know each look's type.
        Disposable d = Completable.fromAction(() -> {
            SharedPreferences.Editor editor = Preferences.modifiedDatePreferences.edit();
            for (String lookGuid : lookGuids) {
                evictLook(lookGuid);
                editor.remove(lookGuid);
            }
            editor.commit();
            nailLookHandler.removeLooks(lookGuids);
        })
                .subscribeOn(Schedulers.io())
                .doOnComplete(callback::onComplete)
                .subscribe(
                        () -> Log.info("LookHandler", "[deleteLooks] success"),
                        throwable -> Log.warn("LookHandler", "[deleteLooks] failed", throwable)
                );
        disposables.add(d);
    }

    /**
     * Clear all of the local cache data
     *
     * After success, local look data will be clear all and the {@linkplain com.renvivel.perfectlib.LookHandler.ClearCallback} will be invoked one time in the main thread when the operation is complete.
     *
     * @param lookType the type of look. See {@link LookType}.
     * @param callback callback will be invoked when {@linkplain ClearCallback#onCleared()}
     */
    public void clearAll(LookType lookType, ClearCallback callback) {
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        Log.info("LookHandler", "[clearAll] start");
        if (LookType.NAIL == lookType) {
            nailLookHandler.clearAll(callback);
            return;
        }
        // clearAllCompletable swallows errors from the cache deletion step, and the callback runs
        // on the main thread once the clearing finishes.
        Disposable d = clearAllCompletable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(callback::onCleared)
                .subscribe(
                        () -> Log.info("LookHandler", "[clearAll] ended."),
                        throwable -> Log.warn("LookHandler", "[clearAll] failed.", throwable)
                );
        disposables.add(d);
    }

    /**
     * Synchronize the data between local and the server.
     * You can cancel the synchronization before the success/failed event by calling {@linkplain Cancelable#cancel()}
     *
     * @param lookType the type of look. See {@link LookType}.
     * @param callback callback will be invoked when {@linkplain SyncServerCallback#onSuccess()} or
     *                 {@linkplain SyncServerCallback#onFailure(Throwable)}
     * @return a cancelable operation which can stop the synchronization
     */
    public Cancelable syncServer(LookType lookType, SyncServerCallback callback) {
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        Log.info("LookHandler", "[syncServer] start");
        if (LookType.NAIL == lookType) {
            return nailLookHandler.syncServer(callback);
        }
        // Registered with the instance so that release cancels this sync as well.
        DownloadTaskCancelable syncCancelable = new DownloadTaskCancelable("syncServer");
        trackCancelable(syncCancelable);
        // At most one makeup sync stays active: installing this one cancels the previous sync,
        // which then stops at its next throwIfCanceled check.
        Cancelable oldSyncCancelable = this.syncCancelable.getAndSet(syncCancelable);
        if (oldSyncCancelable != null) {
            oldSyncCancelable.cancel();
        }

        // Stage one clears all makeup data when the locale or country changed. onErrorResumeNext
        // swallows every error from this stage, cancellation included, so cancellation is checked
        // again before stage two.
        Disposable d = Completable.defer(() -> {
            syncCancelable.throwIfCanceled();
            if (SettingHelper.isLocaleOrCountryChanged()) {
                return clearAllCompletable();
            }
            return Completable.complete();
        }).subscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> Completable.complete())
                .andThen(
                        Single.defer(() -> {
                            syncCancelable.throwIfCanceled();
                            // The fetched metadata list is not used further. Only success or
                            // failure of the fetch, and its side effects on stored dates and the
                            // digest, matter to the caller.
                            return fetchServerLookList();
                        })
                )
                .doOnSuccess(items -> this.syncCancelable.compareAndSet(syncCancelable, null))
                .doOnError(throwable -> this.syncCancelable.compareAndSet(syncCancelable, null))
                .doFinally(() -> this.syncCancelable.compareAndSet(syncCancelable, null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        items -> {
                            // doOnSuccess and doFinally have already reset syncCancelable by this
                            // point, if it still held this sync's cancelable, so a getList call
                            // made from onSuccess is not rejected.
                            Log.info("LookHandler", "[syncServer] success");
                            callback.onSuccess();
                        },
                        throwable -> {
                            // A SkipCallbackException is treated as cancellation: it is logged and
                            // no callback is invoked.
                            if (throwable instanceof SkipCallbackException) {
                                Log.warn("LookHandler", "[syncServer] canceled.", throwable);
                            } else {
                                Log.exception("LookHandler", "[syncServer] failed", throwable);
                                callback.onFailure(InternalErrorRetriever.wrapNetworkError(throwable));
                            }
                        }
                );
        disposables.add(d);
        // The same object was registered with trackCancelable, so canceling it or releasing the
        // handler both stop the sync.
        return syncCancelable;
    }

    /**
     * Try to get LookInfos of provided guids. Even if an info may not exist, there is no exception thrown.
     * Only downloaded looks are returned.
     *
     * @param lookGuids list of look GUIDs
     * @param callback  callback will be invoked when {@linkplain GetLookInfosWithGuidsCallback#onComplete(List)}
     */
    public void getLookInfosWithGuids(
            List<String> lookGuids,
            GetLookInfosWithGuidsCallback callback
    ) {
        Objects.requireNonNullWithMessage(lookGuids, "lookGuids can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        Log.info("LookHandler", "[getLookInfosWithGuids] start, lookGuids.size=" + lookGuids.size());
        Disposable d = Observable.fromIterable(lookGuids)
                .subscribeOn(Schedulers.io())
                .map(this::queryLocalLook)
                .onErrorReturn(throwable -> {
                    Log.exception("LookHandler", "getDownloadedLookInfo failed", throwable);
                    return Optional.absent();
                })
                .filter(Optional::isPresent)
                .map(Optional::get)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        list -> {
                            // Results keep the input order. GUIDs with no downloaded look or no
                            // metadata are left out.
                            Log.info("LookHandler", "[getLookInfosWithGuids] success, result.size=" + list.size());
                            callback.onComplete(list);
                        },
                        throwable -> {
                            Log.exception("LookHandler", "[getLookInfosWithGuids] shouldn't failed!!!", throwable);
                            // Even on error the caller gets onComplete, with an empty list.
                            callback.onComplete(Collections.emptyList());
                        }
                );
        disposables.add(d);
    }

    /**
     * Gets list of LookInfo (using the cached server response if exists).
     *
     * @param lookType the type of look. See {@link LookType}.
     * @param callback callback will be invoked when {@linkplain GetListCallback#onSuccess(List)} or
     *                 {@linkplain GetListCallback#onFailure(Throwable)}
     */
    public void getList(LookType lookType, GetListCallback callback) {
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        Log.info("LookHandler", "[getList] start");
        if (LookType.NAIL == lookType) {
            nailLookHandler.getList(callback);
            return;
        }
        // While a makeup sync is running, the call fails on the main thread with
        // IllegalStateException. It can be retried once the sync's callback has fired.
        if (syncCancelable.get() != null) {
            PfCommons.runOnMainThread(() -> {
                Log.error("LookHandler", "[getList] failed. Data is synchronizing.");
                callback.onFailure(new IllegalStateException("Data is synchronizing."));
            });
            return;
        }
        Disposable d = Single.fromCallable(() -> {
            // The GUID order of the cached list response is used when one exists. Otherwise the
            // makeup GUIDs stored in the database are used.
            LookResponse response = NetworkCaches.CacheRegistry.INSTANCE.lookCache.load();
            if (response != null) {
                return FluentIterable.from(response.getLookList())
                        .transform(entry -> Objects.requireNonNull(entry).guid)
                        .toList();
            }
            return LookDao.getLookGuidsBySource(YMKDatabase.getReadableDatabase2(), LookCategory.MAKEUP.value);
        })
                .subscribeOn(Schedulers.io())
                .flattenAsObservable(Functions.identity())
                .map(lookGuid -> {
                    // GUIDs without a metadata row are logged here and dropped by the filter
                    // below.
                    MakeupItem makeupItem = MakeupItemDao.getByExtId(YMKDatabase.getReadableDatabase2(), lookGuid);
                    if (makeupItem == null) {
                        Log.error("LookHandler", "Can't find metadata of " + lookGuid);
                    }
                    return Optional.fromNullable(makeupItem);
                })
                .filter(Optional::isPresent)
                .map(Optional::get)
                .map(makeupItem -> {
                    String lookGuid = makeupItem.getGuid();
                    // Looks that are not downloaded still produce a LookInfo, with null look data.
                    // Only downloaded ones are added to the shared cache map.
                    Optional<YMKPrimitiveData.Look> look = ApplyEffectUtility.findLookIfDownloaded(lookGuid);
                    if (look.isPresent()) {
                        looks.put(lookGuid, look.get());
                    }
                    return new LookInfo(looks, makeupItem, look.orNull(), imageSource);
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        list -> {
                            Log.info("LookHandler", "[getList] success, result.size=" + list.size());
                            callback.onSuccess(list);
                        },
                        throwable -> {
                            Log.exception("LookHandler", "[getList] failed", throwable);
                            callback.onFailure(throwable);
                        }
                );
        disposables.add(d);
    }

    /**
     * Download look resources and cache the information for the specified look.
     *
     * @param lookInfo the desired item. Use {@link #getList(LookType, GetListCallback)} to get the LookInfo.
     * @param callback callback will be invoked when {@linkplain DownloadCallback#onSuccess()} or
     *                 {@linkplain DownloadCallback#onFailure(Throwable)}
     * @return a cancelable operation which can stop the download
     */
    public Cancelable download(
            LookInfo lookInfo,
            DownloadCallback callback
    ) {
        Objects.requireNonNullWithMessage(lookInfo, "lookInfo can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        Log.info("LookHandler", "[download] start, lookInfo.getGuid=" + lookInfo.getGuid());
        DownloadTaskCancelable downloadCancelable = new DownloadTaskCancelable("download");
        trackCancelable(downloadCancelable);
        // The download is driven by the metadata already held in the LookInfo. No new metadata
        // request is made.
        Disposable d = Single.just(lookInfo.getMakeupItemMetadata())
                .subscribeOn(Schedulers.io())
                .flatMap(metadata -> {
                    // Canceling before the task is built ends the chain here, without starting a
                    // download.
                    downloadCancelable.throwIfCanceled();
                    // The task is built and started on ApplyEffectUtility.downloadScheduler, and
                    // Future::get blocks that thread until the download ends. Each progress report
                    // is posted to the main thread. observeOn(io) then moves the rest of the chain
                    // off the download thread.
                    return Single.fromCallable(() -> LookDownloadFactory.newDownloadTask(metadata)
                            .setCacheStrategy(DownloadCacheStrategy.CACHE_FIRST)
                            .setImageSource(imageSource)
                            .setCancelable(downloadCancelable)
                            .setPriority(NetworkTaskManager.TaskPriority.LOW)
                            .build()
                            .observe(
                                    report -> PfCommons.runOnMainThread(() -> callback.progress(report.getProgress()))
                            )
                            .toFuture())
                            .map(Future::get)
                            .subscribeOn(ApplyEffectUtility.downloadScheduler)
                            .observeOn(Schedulers.io());
                })
                .map(report -> {
                    // Once downloaded, the look data is cached in the nail handler's map for
                    // stored nail looks and in this handler's map otherwise, so LookInfo objects
                    // sharing those maps can see it.
                    String lookGuid = lookInfo.getGuid();
                    Optional<YMKPrimitiveData.Look> look = ApplyEffectUtility.findLookIfDownloaded(lookGuid);
                    if (look.isPresent()) {
                        if (isNailLook(lookGuid)) {
                            nailLookHandler.looks.put(lookGuid, look.get());
                        } else {
                            looks.put(lookGuid, look.get());
                        }
                    }
                    return report;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        report -> {
                            Log.info("LookHandler", "[download] success");
                            callback.onSuccess();
                        },
                        throwable -> {
                            // Cancellation is logged and no callback is invoked. Any other error
                            // reaches onFailure in wrapped form.
                            if (throwable instanceof SkipCallbackException) {
                                Log.warn("LookHandler", "[download] canceled. guid=" + lookInfo.getGuid(), throwable);
                            } else {
                                Log.exception("LookHandler", "[download] failed. guid=" + lookInfo.getGuid(), throwable);
                                callback.onFailure(InternalErrorRetriever.wrapNetworkError(throwable));
                            }
                        }
                );
        disposables.add(d);
        return downloadCancelable;
    }

    /**
     * Download multiple look resources and cache the information for the specified looks.
     * You can cancel the download before the success/failed event by calling {@linkplain Cancelable#cancel()}
     *
     * @param lookGuids list of look GUIDs
     * @param callback  callback will be invoked when {@linkplain DownloadLooksCallback#progress(int, int)} and {@linkplain DownloadLooksCallback#onComplete(Map, Map)}
     * @return a cancelable operation which can stop the download
     */
    public Cancelable downloadLooks(
            List<String> lookGuids,
            DownloadLooksCallback callback
    ) {
        Objects.requireNonNullWithMessage(lookGuids, "lookGuids can't be null");
        Objects.requireNonNullWithMessage(callback, "callback can't be null");
        Log.info("LookHandler", "[downloadLooks] start, lookGuids.size=" + lookGuids.size());
        // An empty list completes at once with two empty maps posted to the main thread. The NOP
        // cancelable is returned and nothing is tracked.
        if (lookGuids.isEmpty()) {
            Log.info("LookHandler", "Look GUID list is empty.");
            PfCommons.runOnMainThread(() -> callback.onComplete(Collections.emptyMap(), Collections.emptyMap()));
            return DownloadTaskCancelable.NOP;
        }
        // total is the input size, duplicates included. Each GUID that is handled advances the
        // counter once, whether it was found locally, rejected, failed or downloaded. For example,
        // with 4 GUIDs of which 1 is local, the reports are 0/4, then 1/4, then one more tick per
        // remaining GUID.
        int total = lookGuids.size();
        AtomicInteger current = new AtomicInteger();
        DownloadTaskCancelable downloadCancelable = new DownloadTaskCancelable("downloadLooks");
        trackCancelable(downloadCancelable);
        Map<String, LookInfo> lookInfoMap = new ConcurrentHashMap<>();
        Map<String, Throwable> throwableMap = new ConcurrentHashMap<>();

        // defer postpones the local lookup until subscription. The subscribeOn(io) further down
        // the chain makes it run on an io thread.
        Disposable d = Observable.defer(() -> {
            // The 0/total report is posted before any local lookup, so the first progress the
            // caller sees is always zero.
            PfCommons.runOnMainThread(() -> callback.progress(0, total));
            // looks already downloaded are reported directly, the others are downloaded
            List<String> notDownloadedGuids = new ArrayList<>();
            for (String lookGuid : lookGuids) {
                if (addLocalLook(lookInfoMap, lookGuid)) {
                    reportProgress(callback, current, total);
                    continue;
                }
                notDownloadedGuids.add(lookGuid);
            }
            // When every GUID is already local, the stream is empty, toList still emits, and
            // onComplete receives only the local results.
            if (notDownloadedGuids.isEmpty()) {
                return Observable.empty();
            }
            downloadCancelable.throwIfCanceled();
            return queryLookMetadata(notDownloadedGuids)
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn(throwable -> {
                        Log.exception("LookHandler", "Get look metadata failed. guids=" + notDownloadedGuids, throwable);
                        for (String lookGuid : notDownloadedGuids) {
                            throwableMap.put(lookGuid, throwable);
                            reportProgress(callback, current, total);
                        }
                        return Collections.emptyList();
                    })
                    .flattenAsObservable(items -> {
                        // Cancellation is checked again after the metadata arrives and before any
                        // download starts.
                        downloadCancelable.throwIfCanceled();
                        return items;
                    });
        })
                .flatMapSingle(metadata -> {
                    // flatMapSingle subscribes to the per-look downloads without waiting for
                    // earlier ones, so results can arrive in any order. That is why the result
                    // maps are concurrent maps.
                    downloadCancelable.throwIfCanceled();
                    String lookGuid = metadata.getGuid();
                    try {
                        // Metadata that fails validation is recorded against its GUID and counted,
                        // and no download is attempted for it.
                        ApplyEffectUtility.validateLook(metadata);
                    } catch (Throwable e) {
                        Log.exception("LookHandler", "Invalid look metadata. guid=" + lookGuid, e);
                        throwableMap.put(lookGuid, e);
                        reportProgress(callback, current, total);
                        return Single.just(Optional.<MakeupItem>absent());
                    }
                    return Single.fromCallable(() -> LookDownloadFactory.newDownloadTask(metadata)
                            .setCacheStrategy(DownloadCacheStrategy.CACHE_FIRST)
                            .setImageSource(imageSource)
                            .setCancelable(downloadCancelable)
                            .setPriority(NetworkTaskManager.TaskPriority.LOW)
                            .build()
                            .observe()
                            .map(report -> {
                                // The look's lastModified is saved only after its download
                                // produced a report. A failed download therefore keeps the old
                                // stored date.
                                saveLastModified(metadata);
                                return Optional.of(metadata);
                            })
                            .onErrorReturn(throwable -> {
                                // Cancellation is rethrown so that it ends the whole batch, and
                                // onComplete is skipped. Any other failure is recorded per GUID
                                // and turned into absent, so the remaining downloads continue.
                                if (throwable instanceof SkipCallbackException) {
                                    Log.warn("LookHandler", "[downloadLooks] canceled. guid=" + lookGuid, throwable);
                                    throw Unchecked.asRuntime(throwable);
                                }
                                Log.exception("LookHandler", "[downloadLooks] download look failed. guid=" + lookGuid, throwable);
                                throwableMap.put(lookGuid, throwable);
                                reportProgress(callback, current, total);
                                return Optional.<MakeupItem>absent();
                            })
                            .toFuture())
                            .map(Future::get)
                            .subscribeOn(ApplyEffectUtility.downloadScheduler)
                            .observeOn(Schedulers.io());
                })
                .filter(Optional::isPresent)
                .map(Optional::get)
                .map(metadata -> {
                    // Builds the LookInfo that goes into the result map. A look whose data cannot
                    // be found after download still advances progress but gets no map entry.
                    String lookGuid = metadata.getGuid();
                    try {
                        Optional<YMKPrimitiveData.Look> look = ApplyEffectUtility.findLookIfDownloaded(lookGuid);
                        if (look.isPresent()) {
                            if (isNailLook(lookGuid)) {
                                looks.put(lookGuid, look.get());
                                lookInfoMap.put(lookGuid, new LookInfo(looks, metadata, look.orNull(), imageSource));
                            } else {
                                nailLookHandler.looks.put(lookGuid, look.get());
                                lookInfoMap.put(lookGuid, new LookInfo(nailLookHandler.looks, metadata, look.orNull(), imageSource));
                            }
                        }
                        reportProgress(callback, current, total);
                    } catch (Throwable e) {
                        // Errors while building the LookInfo are recorded per GUID, so one bad
                        // look does not fail the batch.
                        Log.exception("LookHandler", "Create LookInfo failed. guid=" + lookGuid, e);
                        throwableMap.put(lookGuid, e);
                        reportProgress(callback, current, total);
                    }
                    return metadata;
                })
                .subscribeOn(Schedulers.io())
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        items -> {
                            Log.info("LookHandler", "[downloadLooks] success, lookInfos.size=" + lookInfoMap.size());
                            // lookInfoMap holds the looks that succeeded, local ones included.
                            // throwableMap holds the per-GUID errors.
                            callback.onComplete(lookInfoMap, throwableMap);
                        },
                        throwable -> {
                            // Cancellation skips the callback. Any other unexpected error still
                            // hands over whatever partial maps were collected.
                            if (throwable instanceof SkipCallbackException) {
                                Log.warn("LookHandler", "[downloadLooks] canceled.", throwable);
                            } else {
                                Log.exception("LookHandler", "[downloadLooks] shouldn't failed!!!", throwable);
                                callback.onComplete(lookInfoMap, throwableMap);
                            }
                        }
                );
        disposables.add(d);
        return downloadCancelable;
    }

    /**
     * True only when a stored look record exists and its type maps to NAIL. A GUID with no record
     * counts as non-nail.
     */
    static boolean isNailLook(String lookGuid) {
        final com.renvivel.perfectlib.ph.database.ymk.look.LookInfo storedLook = LookDao.findByGuid(YMKDatabase.getReadableDatabase2(), lookGuid);
        return storedLook != null && LookCategory.NAIL == LookCategory.from(storedLook.getType());
    }

    /**
     * Same decision as checkNeedToUpdate, but the locale check and digest read happen when this
     * method is called, not when the Single is subscribed.
     */
    static Single<Boolean> checkListChanged() {
        if (SettingHelper.isLocaleOrCountryChanged()) {
            return Single.just(Boolean.TRUE);
        }
        return new LookFactory(Preferences.getListDigest(), true).build().flatMap(response -> Single.just(response.getStatusCode() != 304));
    }

    /**
     * Same steps as the response handling in fetchServerLookList: 304 gives an empty list,
     * otherwise metadata is queried, the dates are saved, and the digest is stored last.
     */
    static Single<List<MakeupItem>> readLookResponse(RequestTask.Response<LookResponse> response) {
        if (response.getStatusCode() == 304) {
            return Single.just(Collections.emptyList());
        }
        List<LookResponse.LookItem> entries = Objects.requireNonNull(response.getResult()).getLookList();
        return queryLookMetadata(Lists.transform(entries, entry -> Objects.requireNonNull(entry).guid))
                .map(items -> saveModifiedDates(entries, items))
                .doOnSuccess(items -> Preferences.setListDigest(response.getResult().getMessageDigest()));
    }

    @SuppressLint("ApplySharedPref")
    static List<MakeupItem> saveModifiedDates(List<LookResponse.LookItem> entries, List<MakeupItem> items) {
        SharedPreferences.Editor editor = Preferences.modifiedDatePreferences.edit();
        for (LookResponse.LookItem entry : entries) {
            editor.putLong(entry.guid, entry.lastModified);
        }
        editor.commit();
        return items;
    }

    /**
     * Applies the same ordered rules as the status check in checkNeedToUpdateWithGuids, records
     * the result in statusMap, and returns the item unchanged for use inside a stream.
     */
    static MakeupItem putLookStatus(Map<String, MakeupItemStatus> statusMap, MakeupItem item) {
        String lookGuid = item.getGuid();
        if (item.getStatusCode() == 1) {
            statusMap.put(lookGuid, MakeupItemStatus.NOT_FOUND);
        } else if (item.getStatusCode() == 2) {
            statusMap.put(lookGuid, MakeupItemStatus.NOT_SUPPORTED);
        } else if (!ApplyEffectUtility.findLookIfDownloaded(lookGuid).isPresent()) {
            statusMap.put(lookGuid, MakeupItemStatus.OUTDATED);
        } else if (item.getLookType() == LookCategory.MAKEUP
                && item.getLastModified() > Preferences.modifiedDatePreferences.getLong(lookGuid, 0L)) {
            statusMap.put(lookGuid, MakeupItemStatus.OUTDATED);
        } else if (item.getLookType() == LookCategory.NAIL
                && item.getLastModified() > NailLookHandler.Preferences.modifiedDatePreferences.getLong(lookGuid, 0L)) {
            statusMap.put(lookGuid, MakeupItemStatus.OUTDATED);
        } else {
            statusMap.put(lookGuid, MakeupItemStatus.UPDATED);
        }
        return item;
    }

    @SuppressLint("ApplySharedPref")
    final void evictLooks(List<String> lookGuids) {
        SharedPreferences.Editor editor = Preferences.modifiedDatePreferences.edit();
        for (String lookGuid : lookGuids) {
            evictLook(lookGuid);
            editor.remove(lookGuid);
        }
        editor.commit();
        nailLookHandler.removeLooks(lookGuids);
    }

    /**
     * The cancellation check runs when this is called and throws on the caller's thread. The
     * locale check also happens at call time.
     */
    static Completable clearAllIfNeeded(DownloadTaskCancelable cancelable) {
        cancelable.throwIfCanceled();
        return SettingHelper.isLocaleOrCountryChanged() ? clearAllCompletable() : Completable.complete();
    }

    /**
     * Cancellation is logged only. Other errors reach onFailure in wrapped form.
     */
    static void onSyncFailed(SyncServerCallback callback, Throwable throwable) {
        if (throwable instanceof SkipCallbackException) {
            Log.warn("LookHandler", "[syncServer] canceled.", throwable);
        } else {
            Log.exception("LookHandler", "[syncServer] failed", throwable);
            callback.onFailure(InternalErrorRetriever.wrapNetworkError(throwable));
        }
    }

    /**
     * Prefers the cached list response's GUIDs and falls back to the makeup GUIDs stored in the
     * database.
     */
    static List<String> queryListGuids() {
        LookResponse response = NetworkCaches.CacheRegistry.INSTANCE.lookCache.load();
        if (response != null) {
            return FluentIterable.from(response.getLookList())
                    .transform(entry -> Objects.requireNonNull(entry).guid)
                    .toList();
        }
        return LookDao.getLookGuidsBySource(YMKDatabase.getReadableDatabase2(), LookCategory.MAKEUP.value);
    }

    /**
     * Returns absent and logs when no MakeupItem row exists for the GUID.
     */
    static Optional<MakeupItem> queryMetadata(String lookGuid) {
        MakeupItem makeupItem = MakeupItemDao.getByExtId(YMKDatabase.getReadableDatabase2(), lookGuid);
        if (makeupItem == null) {
            Log.error("LookHandler", "Can't find metadata of " + lookGuid);
        }
        return Optional.fromNullable(makeupItem);
    }

    /**
     * Adds downloaded look data to this handler's map. Looks that are not downloaded get a
     * LookInfo with null look data.
     */
    final LookInfo toLookInfo(MakeupItem makeupItem) {
        String lookGuid = makeupItem.getGuid();
        Optional<YMKPrimitiveData.Look> look = ApplyEffectUtility.findLookIfDownloaded(lookGuid);
        if (look.isPresent()) {
            looks.put(lookGuid, look.get());
        }
        return new LookInfo(looks, makeupItem, look.orNull(), imageSource);
    }

    /**
     * Starts a cache-first, low-priority download and returns its Future. Each progress report is
     * posted to the main thread.
     */
    final Future<DownloadReport.CompleteReport> startDownload(MakeupItem metadata, DownloadTaskCancelable cancelable, DownloadCallback callback) {
        return LookDownloadFactory.newDownloadTask(metadata)
                .setCacheStrategy(DownloadCacheStrategy.CACHE_FIRST)
                .setImageSource(imageSource)
                .setCancelable(cancelable)
                .setPriority(NetworkTaskManager.TaskPriority.LOW)
                .build()
                .observe(
                        report -> PfCommons.runOnMainThread(() -> callback.progress(report.getProgress()))
                )
                .toFuture();
    }

    /**
     * The cancellation check runs when this is called. The Future is created and awaited on
     * downloadScheduler, and the report is delivered on io.
     */
    final Single<DownloadReport.CompleteReport> download(DownloadTaskCancelable cancelable, DownloadCallback callback, MakeupItem metadata) {
        cancelable.throwIfCanceled();
        return Single.fromCallable(() -> startDownload(metadata, cancelable, callback))
                .map(Future::get)
                .subscribeOn(ApplyEffectUtility.downloadScheduler)
                .observeOn(Schedulers.io());
    }

    /**
     * Caches the downloaded look data in the nail handler's map for stored nail looks and in this
     * handler's map otherwise, then passes the report through.
     */
    final DownloadReport.CompleteReport keepDownloadedLook(LookInfo lookInfo, DownloadReport.CompleteReport report) {
        String lookGuid = lookInfo.getGuid();
        Optional<YMKPrimitiveData.Look> look = ApplyEffectUtility.findLookIfDownloaded(lookGuid);
        if (look.isPresent()) {
            if (isNailLook(lookGuid)) {
                nailLookHandler.looks.put(lookGuid, look.get());
            } else {
                looks.put(lookGuid, look.get());
            }
        }
        return report;
    }

    /**
     * Cancellation is logged only. Other errors reach onFailure in wrapped form.
     */
    static void onDownloadFailed(LookInfo lookInfo, DownloadCallback callback, Throwable throwable) {
        if (throwable instanceof SkipCallbackException) {
            Log.warn("LookHandler", "[download] canceled. guid=" + lookInfo.getGuid(), throwable);
        } else {
            Log.exception("LookHandler", "[download] failed. guid=" + lookInfo.getGuid(), throwable);
            callback.onFailure(InternalErrorRetriever.wrapNetworkError(throwable));
        }
    }

    /**
     * Same steps as the deferred body in downloadLooks: report 0/total, collect the local looks,
     * then query metadata only for the rest.
     */
    final Observable<MakeupItem> startDownloadLooks(DownloadLooksCallback callback, int total, List<String> lookGuids, Map<String, LookInfo> lookInfoMap,
                                                    AtomicInteger current, DownloadTaskCancelable cancelable, Map<String, Throwable> throwableMap) {
        PfCommons.runOnMainThread(() -> callback.progress(0, total));
        List<String> notDownloadedGuids = new ArrayList<>();
        for (String lookGuid : lookGuids) {
            if (addLocalLook(lookInfoMap, lookGuid)) {
                reportProgress(callback, current, total);
                continue;
            }
            notDownloadedGuids.add(lookGuid);
        }
        if (notDownloadedGuids.isEmpty()) {
            return Observable.empty();
        }
        cancelable.throwIfCanceled();
        return queryLookMetadata(notDownloadedGuids)
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> onMetadataFailed(notDownloadedGuids, throwableMap, callback, current, total, throwable))
                .flattenAsObservable(items -> checkCanceled(cancelable, items));
    }

    /**
     * Gives every pending GUID the same error and one progress tick, then returns an empty list so
     * the batch continues.
     */
    static List<MakeupItem> onMetadataFailed(List<String> lookGuids, Map<String, Throwable> throwableMap, DownloadLooksCallback callback,
                                             AtomicInteger current, int total, Throwable throwable) {
        Log.exception("LookHandler", "Get look metadata failed. guids=" + lookGuids, throwable);
        for (String lookGuid : lookGuids) {
            throwableMap.put(lookGuid, throwable);
            reportProgress(callback, current, total);
        }
        return Collections.emptyList();
    }

    /**
     * Throws if the batch was canceled. Otherwise it passes the items through, for use in
     * flattenAsObservable.
     */
    static List<MakeupItem> checkCanceled(DownloadTaskCancelable cancelable, List<MakeupItem> items) {
        cancelable.throwIfCanceled();
        return items;
    }

    /**
     * Validation failures are recorded and returned as absent without starting a download. Valid
     * looks are downloaded on downloadScheduler, with the blocking wait happening there.
     */
    final Single<Optional<MakeupItem>> downloadLook(DownloadTaskCancelable cancelable, Map<String, Throwable> throwableMap, DownloadLooksCallback callback,
                                                    AtomicInteger current, int total, MakeupItem metadata) {
        cancelable.throwIfCanceled();
        String lookGuid = metadata.getGuid();
        try {
            ApplyEffectUtility.validateLook(metadata);
        } catch (Throwable e) {
            Log.exception("LookHandler", "Invalid look metadata. guid=" + lookGuid, e);
            throwableMap.put(lookGuid, e);
            reportProgress(callback, current, total);
            return Single.just(Optional.<MakeupItem>absent());
        }
        return Single.fromCallable(() -> startLookDownload(metadata, cancelable, lookGuid, throwableMap, callback, current, total))
                .map(Future::get)
                .subscribeOn(ApplyEffectUtility.downloadScheduler)
                .observeOn(Schedulers.io());
    }

    /**
     * Maps a finished download to the saved metadata, and any failure to onLookDownloadFailed,
     * before exposing the result as a Future.
     */
    final Future<Optional<MakeupItem>> startLookDownload(MakeupItem metadata, DownloadTaskCancelable cancelable, String lookGuid, Map<String, Throwable> throwableMap,
                                                         DownloadLooksCallback callback, AtomicInteger current, int total) {
        return LookDownloadFactory.newDownloadTask(metadata)
                .setCacheStrategy(DownloadCacheStrategy.CACHE_FIRST)
                .setImageSource(imageSource)
                .setCancelable(cancelable)
                .setPriority(NetworkTaskManager.TaskPriority.LOW)
                .build()
                .observe()
                .map(report -> onLookDownloaded(metadata, report))
                .onErrorReturn(throwable -> onLookDownloadFailed(lookGuid, throwableMap, callback, current, total, throwable))
                .toFuture();
    }

    /**
     * Stores the look's lastModified before reporting success, so a later status check sees it as
     * current.
     */
    static Optional<MakeupItem> onLookDownloaded(MakeupItem metadata, DownloadReport.CompleteReport report) {
        saveLastModified(metadata);
        return Optional.of(metadata);
    }

    /**
     * Rethrows cancellation so it stops the batch. Other errors are recorded per GUID, counted in
     * progress, and become absent.
     */
    static Optional<MakeupItem> onLookDownloadFailed(String lookGuid, Map<String, Throwable> throwableMap, DownloadLooksCallback callback,
                                                     AtomicInteger current, int total, Throwable throwable) {
        if (throwable instanceof SkipCallbackException) {
            Log.warn("LookHandler", "[downloadLooks] canceled. guid=" + lookGuid, throwable);
            throw Unchecked.asRuntime(throwable);
        }
        Log.exception("LookHandler", "[downloadLooks] download look failed. guid=" + lookGuid, throwable);
        throwableMap.put(lookGuid, throwable);
        reportProgress(callback, current, total);
        return Optional.absent();
    }

    /**
     * Adds a LookInfo for each downloaded look to the result map and always advances progress
     * once, whether or not that succeeded.
     */
    final MakeupItem addDownloadedLook(Map<String, LookInfo> lookInfoMap, DownloadLooksCallback callback, AtomicInteger current, int total,
                                       Map<String, Throwable> throwableMap, MakeupItem metadata) {
        String lookGuid = metadata.getGuid();
        try {
            Optional<YMKPrimitiveData.Look> look = ApplyEffectUtility.findLookIfDownloaded(lookGuid);
            if (look.isPresent()) {
                if (isNailLook(lookGuid)) {
                    looks.put(lookGuid, look.get());
                    lookInfoMap.put(lookGuid, new LookInfo(looks, metadata, look.orNull(), imageSource));
                } else {
                    nailLookHandler.looks.put(lookGuid, look.get());
                    lookInfoMap.put(lookGuid, new LookInfo(nailLookHandler.looks, metadata, look.orNull(), imageSource));
                }
            }
            reportProgress(callback, current, total);
        } catch (Throwable e) {
            Log.exception("LookHandler", "Create LookInfo failed. guid=" + lookGuid, e);
            throwableMap.put(lookGuid, e);
            reportProgress(callback, current, total);
        }
        return metadata;
    }

    /**
     * Cancellation is logged only. Any other error still delivers the partial result maps.
     */
    static void onDownloadLooksFailed(DownloadLooksCallback callback, Map<String, LookInfo> lookInfoMap, Map<String, Throwable> throwableMap, Throwable throwable) {
        if (throwable instanceof SkipCallbackException) {
            Log.warn("LookHandler", "[downloadLooks] canceled.", throwable);
        } else {
            Log.exception("LookHandler", "[downloadLooks] shouldn't failed!!!", throwable);
            callback.onComplete(lookInfoMap, throwableMap);
        }
    }

    /**
     * For each GUID, removes cached data, the MakeupItem row and the stored date, then commits the
     * date removals once.
     */
    @SuppressLint("ApplySharedPref")
    static void deleteRemovedLooks(List<String> removedLookGuids, SQLiteDatabase writableDatabase) {
        SharedPreferences.Editor editor = Preferences.modifiedDatePreferences.edit();
        for (String lookGuid : removedLookGuids) {
            CacheCleaner.deleteById(lookGuid, true);
            MakeupItemDao.deleteByExtId(writableDatabase, lookGuid);
            editor.remove(lookGuid);
        }
        editor.commit();
    }

    // endregion
}
