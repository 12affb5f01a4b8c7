/*
 * Keeps the nail-look catalogue in step with a server list and gives callers LookInfo objects
 * built from local metadata. One preference store holds a message digest and the last server item
 * list, and a second holds the last-modified time of each look. Downloaded looks sit in the
 * in-memory looks map, which is shared with every LookInfo. syncServer clears everything when
 * locale or country changed, then fetchLookList requests the list, loads metadata and saves
 * timestamps and digest, while checkNeedToUpdate asks the same endpoint without saving anything.
 * getList refuses while a sync holds syncCancelable, and release disposes every tracked task and
 * empties the map.
 */
package com.renvivel.perfectlib;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.PfCommons;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.BasicPreferences;
import com.renvivel.common.utility.DatabaseSharedPreferences;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.internal.InternalErrorRetriever;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.core.database.ymk.DatabaseOpenHelper;
import com.renvivel.perfectlib.core.database.ymk.idusage.IdUsageDao;
import com.renvivel.perfectlib.core.database.ymk.look.LookDao;
import com.renvivel.perfectlib.ph.database.ymk.look.LookInfo.LookCategory;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItemDao;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.nailLook.NailLookResponse;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkRequestFactories;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.collect.FluentIterable;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.collect.Lists;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.disposables.CompositeDisposable;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposable;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposables;
import com.renvivel.thirdparty.io.reactivex.internal.functions.Functions;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@Keep
@KeepPublicClassMembers
final class NailLookHandler {
    /**
     * Holds every subscription and tracked cancelable. release disposes it, and after that RxJava
     * disposes anything added at once, so the handler cannot run new tasks after release.
     */
    final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Downloaded looks keyed by guid. getList fills it, each LookInfo receives it, and clearLooks
     * empties it. It is a concurrent map because getList writes to it from an io thread.
     */
    final Map<String, YMKPrimitiveData.Look> looks = new ConcurrentHashMap<>();
    /**
     * Non-null while a syncServer task runs. It holds that task's cancelable so a newer sync can
     * cancel the task and getList can refuse.
     */
    final AtomicReference<Cancelable> syncCancelable = new AtomicReference<>(null);
    final Configuration.ImageSource imageSource;

    NailLookHandler(Configuration.ImageSource imageSource) {
        this.imageSource = imageSource;
    }

    /**
     * Returns the stored timestamp for the item's guid, or Long.MIN_VALUE when none was saved, so
     * any real timestamp compares greater than a missing one.
     */
    static long getLastModified(MakeupItem makeupItem) {
        PerfectLib.checkWorkerThread();

        return Preferences.modifiedDatePreferences.getLong(makeupItem.getGuid(), Long.MIN_VALUE);
    }

    /**
     * treePreferences holds the digest and the JSON of the last server list.
     * modifiedDatePreferences maps each look guid to a lastModified value.
     */
    static final class Preferences {
        private static final BasicPreferences treePreferences = new BasicPreferences(
                DatabaseSharedPreferences.getInstance("NailLookTreePreferences"));
        static final BasicPreferences modifiedDatePreferences = new BasicPreferences(
                DatabaseSharedPreferences.getInstance("NailLookHandlerLookModifiedDatePreferences"));

        private static final String MESSAGE_DIGEST_KEY = "LOOK_LIST_MESSAGE_DIGEST";
        private static final String LOOK_LIST_ITEMS_KEY = "LOOK_LIST_ITEMS";

        private Preferences() {
        }

        static String getMessageDigest() {
            return treePreferences.getString(MESSAGE_DIGEST_KEY, "");
        }

        /**
         * commit writes synchronously, so the digest and the list are stored together before the
         * method returns, which is why the ApplySharedPref lint is suppressed.
         */
        @SuppressLint("ApplySharedPref")
        static void saveLookList(
                String messageDigest,
                List<NailLookResponse.NailLookItem> lookList) {
            treePreferences.edit()
                    .putString(MESSAGE_DIGEST_KEY, messageDigest)
                    .putString(LOOK_LIST_ITEMS_KEY, GsonHelper.gson.toJson(lookList))
                    .commit();
        }

        /**
         * Returns null when no list was ever saved, because Gson yields null for a null string.
         * Callers treat null as having no server list yet.
         */
        static List<NailLookResponse.NailLookItem> loadLookList() {
            final String jsonString = treePreferences.getString(LOOK_LIST_ITEMS_KEY, null);
            return (List) GsonHelper.gson.fromJson(
                    jsonString,
                    new NailLookHandlerPreferencesClosure().getType());
        }
    }

    /**
     * Stores the item's own lastModified under its guid, replacing any value taken from the server
     * list.
     */
    @SuppressLint("ApplySharedPref")
    static void saveLastModified(MakeupItem makeupItem) {
        PerfectLib.checkWorkerThread();
        final SharedPreferences.Editor editor = Preferences.modifiedDatePreferences.edit();
        editor.putLong(makeupItem.getGuid(), makeupItem.getLastModified()).commit();
    }

    @SuppressLint("ApplySharedPref")
    static void removeLastModified(String lookId) {
        PerfectLib.checkWorkerThread();
        final SharedPreferences.Editor editor = Preferences.modifiedDatePreferences.edit();
        editor.remove(lookId).commit();
    }

    /**
     * Reports true without a request when locale or country changed, since a clear and refetch is
     * due anyway. Otherwise it sends the stored digest and reports true for any status other than
     * 304. Nothing is saved here, so the digest stays unchanged.
     */
    void checkNeedToUpdate(final LookHandler.CheckNeedToUpdateCallback callback) {
        Objects.requireNonNullWithMessage(callback, "callback can't be null");

        Log.info("LookHandler", "[checkNeedToUpdate] start");
        final Disposable checkUpdateTask = Single.defer(() -> {
            if (SettingHelper.isLocaleOrCountryChanged()) {
                return Single.just(true);
            }

            final String messageDigest = Preferences.getMessageDigest();
            return new NetworkRequestFactories.NailLookFactory(messageDigest).build()
                    .flatMap(response -> Single.just(response.getStatusCode() != 304));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            Log.info("LookHandler", "[checkNeedToUpdate] success. needToUpdate=" + result);
                            callback.onSuccess(result);
                        },
                        t -> {
                            Log.failure("LookHandler", "[checkNeedToUpdate] query failed", t);
                            callback.onFailure(InternalErrorRetriever.wrapNetworkError(t));
                        });
        // The task joins disposables so release can stop it before the callback fires.
        disposables.add(checkUpdateTask);
    }

    @Keep
    static Completable clearAllCompletable() {
        return CacheCleaner.deleteByTypeAsync(IdUsageDao.UsageType.NAIL_LOOK)
                .doOnComplete(() -> {
                    Preferences.treePreferences.clearAll();
                    Preferences.modifiedDatePreferences.clearAll();
                    final LookHandler instance = LookHandler.getInstance();
                    if (instance != null) {
                        instance.nailLookHandler.clearLooks();
                    }
                }).andThen(Completable.fromAction(NailLookHandler::deleteLooksByServerResponse));
    }

    /**
     * The callback hears only of success, on the main thread. A failure is logged at debug level
     * and the callback is not called.
     */
    void clearAll(final LookHandler.ClearCallback callback) {
        Objects.requireNonNullWithMessage(callback, "callback can't be null");

        Log.info("LookHandler", "[clearAll] start");

        final Disposable clear = clearAllCompletable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(callback::onCleared)
                .subscribe(
                        () -> {
                            Log.info("LookHandler", "[clearAll] ended.");
                        },
                        t -> {
                            Log.debug("LookHandler", "[clearAll] failed.", t);
                        });
        disposables.add(clear);
    }

    @SuppressLint("ApplySharedPref")
    static void deleteLooksByServerResponse() {
        Log.info("LookHandler", "[deleteLooksByServerResponse] start");

        final List<NailLookResponse.NailLookItem> items = Preferences.loadLookList();
        if (items != null) {
            final ImmutableList<String> serverLookIds = FluentIterable.from(items)
                    .transform(item -> Objects.requireNonNull(item).guid)
                    .toList();

            // Local nail looks that the server no longer lists
            final ImmutableList<String> willDeleteLooks = FluentIterable.from(LookDao.getLookGuidsBySource(
                    YMKDatabase.getReadableDatabase2(),
                    LookCategory.NAIL.value))
                    .filter(lookId -> !serverLookIds.contains(lookId))
                    .toList();

            final SQLiteDatabase database =
                    DatabaseOpenHelper.UnionDatabaseHelper.INSTANCE
                            .getLiveHelper()
                            .getWritableDatabase();
            // Metadata rows are deleted in one database transaction. The preference removals are
            // committed in the same block but are not part of the SQLite transaction.
            DbUtility.runInTransaction(
                    database,
                    () -> {
                        final SharedPreferences.Editor editor = Preferences.modifiedDatePreferences.edit();
                        for (final String lookId : willDeleteLooks) {
                            CacheCleaner.deleteById(lookId, true);
                            MakeupItemDao.deleteByExtId(database, lookId);
                            editor.remove(lookId);
                        }
                        editor.commit();
                    });
        }

        Log.info("LookHandler", "[deleteLooksByServerResponse] end");
    }

    @SuppressLint("ApplySharedPref")
    final Single<List<MakeupItem>> fetchLookList() {
        final String messageDigest = Preferences.getMessageDigest();
        return new NetworkRequestFactories.NailLookFactory(messageDigest).build().flatMap(response -> {
            if (response.getStatusCode() == 304) {
                return Single.just(Collections.<MakeupItem>emptyList());
            } else {
                // A non-304 response must carry a result, and requireNonNull turns a missing one
                // into an error of this Single.
                return Single.just(((NailLookResponse) Objects.requireNonNull(response.getResult())).getItems())
                        .flatMap(items -> loadMetadata(Lists.transform(items, item -> Objects.requireNonNull(item).guid))
                                .map(metadataList -> {
                                    // Remember each look's last-modified time from the server list
                                    final SharedPreferences.Editor editor = Preferences.modifiedDatePreferences.edit();
                                    for (final NailLookResponse.NailLookItem lookItem : items) {
                                        editor.putLong(lookItem.guid, lookItem.lastModified);
                                    }
                                    editor.commit();
                                    return metadataList;
                                }))
                        .doOnSuccess(metadataList -> Preferences.saveLookList(
                                ((NailLookResponse) response.getResult()).getMessageDigest(),
                                ((NailLookResponse) response.getResult()).getItems()));
            }
        });
    }

    /**
     * Delegates to LookHandler.queryLookMetadata with the look guids.
     */
    static Single<List<MakeupItem>> loadMetadata(List<String> lookId) {
        return LookHandler.queryLookMetadata(lookId);
    }

    /**
     * Removes only the digest, so the next request is sent without the stored value while the
     * saved list and timestamps remain.
     */
    static void clearMessageDigest() {
        Preferences.treePreferences.removeKey(Preferences.MESSAGE_DIGEST_KEY);
    }

    /**
     * Disposes running tasks and clears the memory cache of looks
     */
    void release() {
        Log.info("LookHandler", "[release] start");

        // Disposing first stops running getList tasks, so they cannot refill the map after
        // clearLooks below.
        disposables.dispose();

        clearLooks();

        Log.info("LookHandler", "[release] end");
    }

    final void clearLooks() {
        looks.clear();
    }

    /**
     * Wraps cancel in a Disposable so release cancels the task together with the subscriptions.
     */
    void trackCancelable(Cancelable what) {
        Log.info("LookHandler", "[cancelOnReleased] add cancelable \"" + what + "\" to taskDisposables");
        disposables.add(Disposables.fromAction(what::cancel));
    }

    /**
     * Drops the look's cached files and its in-memory entry. Its timestamp is left to the caller.
     */
    private void removeLook(String guid) {
        CacheCleaner.deleteById(guid, true);
        looks.remove(guid);
    }

    /**
     * Each guid loses its cache files, map entry and timestamp, and all timestamp removals go out
     * in one commit after the loop.
     */
    void removeLooks(List<String> lookGuidList) {
        final SharedPreferences.Editor editor = Preferences.modifiedDatePreferences.edit();

        for (final String lookGuid : lookGuidList) {
            removeLook(lookGuid);
            editor.remove(lookGuid);
        }

        editor.commit();
    }

    /**
     * Fails on the main thread while syncServer runs, since the saved list and metadata may be
     * changing. Otherwise it reads guids from the saved server list, or from local nail looks when
     * no list was saved, and builds one LookInfo per guid in that order.
     */
    void getList(final LookHandler.GetListCallback callback) {
        Objects.requireNonNullWithMessage(callback, "callback can't be null");

        Log.info("LookHandler", "[getList] start");

        if (syncCancelable.get() != null) {
            PfCommons.runOnMainThread(() -> {
                Log.error("LookHandler", "[getList] failed. Data is synchronizing.");
                callback.onFailure(new IllegalStateException("Data is synchronizing."));
            });
            return;
        }

        final Disposable disposable = Single.fromCallable(() -> {
                    final List<NailLookResponse.NailLookItem> items = Preferences.loadLookList();
                    if (items != null) {
                        return FluentIterable.from(items).transform(item -> Objects.requireNonNull(item).guid).toList();
                    } else {
                        return LookDao.getLookGuidsBySource(YMKDatabase.getReadableDatabase2(), LookCategory.NAIL.value);
                    }
                })
                .subscribeOn(Schedulers.io())
                .flattenAsObservable(Functions.identity())
                .map(lookId -> {
                    final MakeupItem item = MakeupItemDao.getByExtId(
                            YMKDatabase.getReadableDatabase2(),
                            lookId);
                    // A guid without metadata is logged and then dropped by the filter below, so
                    // the result can be shorter than the guid list.
                    if (item == null) {
                        Log.error("LookHandler", "Can't find metadata of " + lookId);
                    }
                    return Optional.fromNullable(item);
                })
                .filter(Optional::isPresent)
                .map(Optional::get)
                .map(item -> {
                    final String guid = item.getGuid();

                    // Only downloaded looks enter the shared map. The others get a LookInfo with a
                    // null look.
                    final Optional<YMKPrimitiveData.Look> look = ApplyEffectUtility.findLookIfDownloaded(guid);
                    if (look.isPresent()) {
                        looks.put(guid, look.get());
                    }
                    return new LookInfo(looks, item, look.orNull(), imageSource);
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        list -> {
                            Log.info("LookHandler", "[getList] success, result.size=" + list.size());
                            callback.onSuccess(list);
                        },
                        t -> {
                            Log.failure("LookHandler", "[getList] failed", t);
                            callback.onFailure(t);
                        });
        disposables.add(disposable);
    }

    /**
     * Starting a sync cancels any sync still running. The new cancelable is tracked first so
     * release can reach it, then getAndSet installs it and the previous one is cancelled.
     */
    Cancelable syncServer(final LookHandler.SyncServerCallback callback) {
        Objects.requireNonNullWithMessage(callback, "callback can't be null");

        Log.info("LookHandler", "[syncServer] start");

        final DownloadTaskCancelable currentCancelable = new DownloadTaskCancelable("syncServer");
        trackCancelable(currentCancelable);
        final Cancelable lastCancelable = syncCancelable.getAndSet(currentCancelable);
        if (lastCancelable != null) {
            lastCancelable.cancel();
        }

        // When locale or country changed, everything is cleared before fetching. onErrorResumeNext
        // drops errors from this step, a cancel among them, so the fetch stage still runs and its
        // own cancel check is what stops a cancelled task.
        final Disposable syncLook = Completable.defer(() -> {
                    currentCancelable.throwIfCanceled();
                    if (SettingHelper.isLocaleOrCountryChanged()) {
                        return clearAllCompletable();
                    }
                    return Completable.complete();
                })
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(t -> Completable.complete())
                // Fetch new look items from server
                .andThen(Single.defer(() -> {
                    currentCancelable.throwIfCanceled();
                    return fetchLookList();
                }))
                // Release the sync slot once this task ends
                .doOnSuccess(newLookList -> syncCancelable.compareAndSet(currentCancelable, null))
                .doOnError(t -> syncCancelable.compareAndSet(currentCancelable, null))
                .doFinally(() -> syncCancelable.compareAndSet(currentCancelable, null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        newLookList -> {
                            Log.info("LookHandler", "[syncServer] success");
                            callback.onSuccess();
                        },
                        t -> {
                            // A SkipCallbackException is only logged as a cancel. Every other
                            // error reaches the callback wrapped as a network error.
                            if (t instanceof SkipCallbackException) {
                                Log.debug("LookHandler", "[syncServer] canceled.", t);
                            } else {
                                Log.failure("LookHandler", "[syncServer] failed", t);
                                callback.onFailure(InternalErrorRetriever.wrapNetworkError(t));
                            }
                        });
        disposables.add(syncLook);

        // The returned cancelable is the one held in syncCancelable and tracked in disposables.
        return currentCancelable;
    }

    /**
     * Wipes both stores and the live handler's look map as clearAllCompletable does, but deletes
     * no cached files.
     */
    static void clearPreferences() {
        Preferences.treePreferences.clearAll();
        Preferences.modifiedDatePreferences.clearAll();
        final LookHandler instance = LookHandler.getInstance();
        if (instance != null) {
            instance.nailLookHandler.clearLooks();
        }
    }

    @SuppressLint("ApplySharedPref")
    static List<MakeupItem> saveModifiedDates(List<NailLookResponse.NailLookItem> items, List<MakeupItem> metadataList) {
        final SharedPreferences.Editor editor = Preferences.modifiedDatePreferences.edit();
        for (final NailLookResponse.NailLookItem lookItem : items) {
            editor.putLong(lookItem.guid, lookItem.lastModified);
        }
        editor.commit();
        return metadataList;
    }

    /**
     * Checks for a cancel first, then yields clearAllCompletable when locale or country changed
     * and an empty Completable otherwise.
     */
    static Completable clearIfNeeded(DownloadTaskCancelable cancelable) {
        cancelable.throwIfCanceled();
        return SettingHelper.isLocaleOrCountryChanged() ? clearAllCompletable() : Completable.complete();
    }

    @SuppressLint("ApplySharedPref")
    static void deleteLooks(List<String> lookIds, SQLiteDatabase database) {
        final SharedPreferences.Editor editor = Preferences.modifiedDatePreferences.edit();
        for (final String lookId : lookIds) {
            CacheCleaner.deleteById(lookId, true);
            MakeupItemDao.deleteByExtId(database, lookId);
            editor.remove(lookId);
        }
        editor.commit();
    }
}
