/*
 * Resolves template asset IDs against the local database, downloads what is missing, and records
 * finished IDs. getIdSystemData2 first splits the IDs into stored and online ones with
 * filterDownloaded, then fetches the online ones in groups of 30. getDownloadIdSystemSingle
 * downloads ID_SYSTEM records and moves the results onto a single database thread for insertion.
 * The download image methods send each resource spec of a template through downloadComponents,
 * while addIfNotCached and addIfAbsent register IdRecords in ParseData. A shared counter numbers
 * every request so its log lines can be matched.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.common.concurrent.ThreadFactoryBuilder;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.core.database.ymk.idsystem.IdSystemInfoDao;
import com.renvivel.perfectlib.core.database.ymk.palette.PaletteDao;
import com.renvivel.perfectlib.ph.template.IdSystemInfo;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ph.template.idc.MakeupItemTemplate;
import com.renvivel.perfectlib.ph.template.idc.PaletteTemplate;
import com.renvivel.perfectlib.ph.template.idc.ThumbnailTemplate;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.template.TemplateConsts;
import com.renvivel.thirdparty.com.google.common.collect.Lists;
import com.renvivel.thirdparty.io.reactivex.Maybe;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Scheduler;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * IDs that cover the YMK whole template assets (include patterns, textures and palettes).
 */
public final class IdSystemDataHelper {
    /**
     * Package-visible so DownloadFunction, DownloadMaybeMapper and ResultMapFunction log under the
     * same tag.
     */
    static final String TAG = "IdSystemDataHelper";
    /**
     * getAndIncrement gives each request a distinct log number starting at 0; past
     * Integer.MAX_VALUE it wraps to negative values.
     */
    private static final AtomicInteger requestCounter = new AtomicInteger();

    /**
     * Linear scan of data.patterns that returns the first entry whose guid equals the given one,
     * or null when none matches. An entry with a null guid throws NullPointerException.
     */
    private static com.renvivel.perfectlib.ph.template.PatternTemplate findPatternComponent(final TemplateHelper.ParseData data, final String guid) {
        for (com.renvivel.perfectlib.ph.template.PatternTemplate v : data.patterns) {
            if (v.getGuid().equals(guid)) {
                return v;
            }
        }
        return null;
    }

    private static boolean hasPatternComponent(final TemplateHelper.ParseData data, final String guid) {
        return findPatternComponent(data, guid) != null;
    }

    /**
     * Same scan over data.effectTemplates, so the cost grows with the number of effect templates
     * on each call.
     */
    private static com.renvivel.perfectlib.ph.template.EffectTemplate findTemplateComponent(final TemplateHelper.ParseData data, final String guid) {
        for (com.renvivel.perfectlib.ph.template.EffectTemplate v : data.effectTemplates) {
            if (v.getGuid().equals(guid)) {
                return v;
            }
        }
        return null;
    }

    /**
     * Looks in effectTemplates, not a palette list; addIfNotCached relies on it to avoid
     * registering a guid that an effect template already covers.
     */
    public static boolean hasPaletteComponent(final TemplateHelper.ParseData data, final String guid) {
        return findTemplateComponent(data, guid) != null;
    }

    /**
     * Null or empty guids are ignored; a guid already in idRecords has its record replaced by the
     * new one.
     */
    private static void putIdSystemComponent(final TemplateHelper.ParseData data, final String guid, final String templateName, final YMKPrimitiveData.SourceType sourceType) {
        if (!TextUtils.isEmpty(guid)) {
            data.idRecords.put(guid,
                    new TemplateHelper.IdRecord(guid,
                            TemplateHelper.IdRecord.LookupType.ID_SYSTEM,
                            TemplateConsts.fromTemplateName(templateName),
                            sourceType));
        }
    }

    /**
     * Unbounded queue, so submitted inserts are never rejected and wait in order behind the
     * running one.
     */
    private static final BlockingQueue<Runnable> insertQueue = new LinkedBlockingQueue<>();
    /**
     * One thread runs every insert, which serializes writes. Because the static block allows core
     * time-out, the thread ends after one idle minute and is recreated for the next task.
     */
    private static final ThreadPoolExecutor dbExecutor = new ThreadPoolExecutor(1,
            1,
            1,
            TimeUnit.MINUTES,
            insertQueue,
            new ThreadFactoryBuilder().setNameFormat("IdSystemDataHelperInsertDBThread")
                    .setPriority(Thread.MAX_PRIORITY)
                    .build());
    private static final Scheduler dbScheduler = Schedulers.from(dbExecutor);

    static {
        dbExecutor.allowCoreThreadTimeOut(true);
    }

    /**
     * Starts one download per spec in components.values() and emits a single map once all have
     * completed. flatMapSingle runs the downloads concurrently, and any failed download errors the
     * whole stream. An empty map emits an empty map at once, without any download.
     */
    private static Observable<Map<String, DownloadTaskSpec>> downloadComponents(final String modeName,
                                                                                final Map<String, DownloadTaskSpec> components,
                                                                                final NetworkTaskManager.TaskPriority priority,
                                                                                final DownloadTaskCancelable cancelable,
                                                                                final int requestId) {
        return Observable.fromIterable(components.values())
                .flatMapSingle(DownloadFunction.create(cancelable, modeName, priority, requestId))
                .toList().map(ResultMapFunction.create(requestId, components)).toObservable();
    }

    /** The folder an ID-system item's files are downloaded to. */
    public static File getFolder(final String id) {
        return new File(DownloadFolderHelper.getIdSystemDataDir(), id);
    }

    /**
     * Saves to the ID-system data folder, unlike downloadTextureImages2, which uses the download
     * folder; each call takes a fresh request number.
     */
    static Observable<Map<String, DownloadTaskSpec>> downloadTextureImages(final ThumbnailTemplate texture,
                                                                          final NetworkTaskManager.TaskPriority priority,
                                                                          final DownloadTaskCancelable cancelable) {
        return downloadComponents(texture.attr_guid, DownloadTaskSpec.collectTextureResources(texture, DownloadFolderHelper.getIdSystemDataDir()),
                priority, cancelable, requestCounter.getAndIncrement());
    }

    /**
     * Palette counterpart of downloadTextureImages, also saving to the ID-system data folder.
     */
    static Observable<Map<String, DownloadTaskSpec>> downloadPaletteImages(final PaletteTemplate palette,
                                                                          final NetworkTaskManager.TaskPriority priority,
                                                                          final DownloadTaskCancelable cancelable) {
        return downloadComponents(palette.attr_guid, DownloadTaskSpec.collectPaletteResources(palette, DownloadFolderHelper.getIdSystemDataDir()),
                priority, cancelable, requestCounter.getAndIncrement());
    }

    /**
     * Pattern counterpart; the template's attr_guid is the id each download is started with.
     */
    static Observable<Map<String, DownloadTaskSpec>> downloadPatternImages(final MakeupItemTemplate pattern,
                                                                          final NetworkTaskManager.TaskPriority priority,
                                                                          final DownloadTaskCancelable cancelable) {
        return downloadComponents(pattern.attr_guid, DownloadTaskSpec.collectPatternResources(pattern, DownloadFolderHelper.getIdSystemDataDir()),
                priority, cancelable, requestCounter.getAndIncrement());
    }

    public static File getDownloadFile(final String filename) {
        return new File(DownloadFolderHelper.getDownloadDir(), filename);
    }

    public static long getDownloadSize(final String filename) {
        return FileUtils.getSize(getDownloadFile(filename));
    }

    /**
     * Registers guid for ID-system lookup unless shouldSkipPalette says to skip it or an effect
     * template in data already has it. The empty-guid check happens in putIdSystemComponent.
     */
    public static void addIfNotCached(final TemplateHelper.ParseData data, final String guid, final String templateName, final YMKPrimitiveData.SourceType sourceType) {
        if (!com.renvivel.perfectlib.ph.template.idc.PaletteTemplate.shouldSkipPalette(guid, sourceType)) {
            if (!hasPaletteComponent(data, guid)) {
                putIdSystemComponent(data, guid, templateName, sourceType);
            }
        }
    }

    /**
     * Registers a non-empty guid that no pattern in data already carries. For example, with
     * pattern guid P in data.patterns, a call for P adds nothing and a call for Q adds an
     * ID_SYSTEM record for Q.
     */
    public static void addIfAbsent(final TemplateHelper.ParseData data, final String guid, final String templateName, final YMKPrimitiveData.SourceType sourceType) {
        if (!TextUtils.isEmpty(guid)) {
            if (!hasPatternComponent(data, guid)) {
                putIdSystemComponent(data, guid, templateName, sourceType);
            }
        }
    }

    /**
     * Emits the IdSystemInfo list with its ParseContext for the IDs not yet stored. It completes
     * empty, with no network call, when every ID is already stored.
     */
    public static Maybe<Pair<List<IdSystemInfo>, TemplateHelper.ParseContext>> getIdSystemData2(final List<String> idGroup,
                                                                                                 final String modeName,
                                                                                                 final BeautyMode beautyMode,
                                                                                                 final YMKPrimitiveData.SourceType sourceType,
                                                                                                 final float intensity,
                                                                                                 final NetworkTaskManager.TaskPriority priority,
                                                                                                 final DownloadTaskCancelable cancelable) {
        // Template name derived from the beauty mode and passed on to IdSystemDataMaker.
        final String schemaVersion = TemplateConsts.toTemplateName(beautyMode);
        final int requestId = requestCounter.getAndIncrement();

        Log.info(TAG, "[#" + requestId + "] #getIdSystemData(); ids.size()=" + idGroup.size());

        // Also inserts IdSystemInfo rows for already stored IDs as a side effect, before any
        // download starts.
        final List<String> onlineIds = filterDownloaded(idGroup, modeName, requestId);
        if (onlineIds.isEmpty()) {
            return Maybe.empty();
        }

        // Each group of at most 30 IDs goes through IdGroupMapper; 65 online IDs give groups of
        // 30, 30 and 5, which concatMap handles one after another in order. The fetcher and maker
        // receive the full idGroup, not only the online IDs.
        return Observable.fromIterable(Lists.partition(onlineIds, 30))
                .concatMap(IdGroupMapper.create(requestId, priority))
                .toList()
                .flatMap(new IdSystemDataFetcher(requestId, idGroup, priority, cancelable))
                .flatMap(new IdSystemDataMaker(requestId, idGroup, modeName, sourceType, schemaVersion, intensity))
                .toMaybe();
    }

    /**
     * Splits idGroup by a database existence check and returns the missing IDs in their original
     * order. For stored IDs with a non-empty modeName, it inserts an IdSystemInfo row pairing the
     * ID with the mode. For example, IDs [a, b, c] with only a stored and mode M insert (a, M) and
     * return [b, c]. A duplicated ID is checked and added once per occurrence.
     */
    public static List<String> filterDownloaded(final List<String> idGroup, final String modeName, final int requestId) {
        final Collection<IdSystemInfo> downloadedIdSystemInfos = new ArrayList<>();
        final List<String> onlineIds = new ArrayList<>();

        for (String id : idGroup) {
            if (IdSystemInfoDao.exists(YMKDatabase.getReadableDatabase2(), id)) {
                // With an empty modeName, stored IDs are dropped from both lists, so nothing is
                // inserted for them.
                if (!TextUtils.isEmpty(modeName)) {
                    downloadedIdSystemInfos.add(new IdSystemInfo(id, modeName));
                }
            } else {
                onlineIds.add(id);
            }
        }

        Log.info(TAG, "[#" + requestId + "] Filter out downloaded IDs; ids.size()=" + idGroup.size() + ", onlineIds.size()=" + onlineIds.size());

        DbUtility.runInTransaction(YMKDatabase.getReadableDatabase2(), DbInsertTask.create(downloadedIdSystemInfos));

        Log.info(TAG, "[#" + requestId + "] Insert downloaded IDs completed. downloadedIdSystemInfos.size()=" + downloadedIdSystemInfos.size());

        return onlineIds;
    }

    /**
     * Returns false for a null or empty guid without touching the database; otherwise asks
     * PaletteDao whether the palette is stored.
     */
    public static boolean isPaletteDownloaded(final String guid) {
        if (TextUtils.isEmpty(guid)) {
            return false;
        } else {
            return PaletteDao.exists(YMKDatabase.getWritableDatabase2(), guid);
        }
    }

    /**
     * Downloads each ID_SYSTEM record in the collection and hands the combined results to
     * DbInsertMapper on the database thread; records of other lookup types are skipped.
     */
    public static Single<List<Pair<IdSystemInfo, TemplateHelper.ParseContext>>> getDownloadIdSystemSingle(
            final Collection<TemplateHelper.IdRecord> downloadComponentMap,
            final String modeName,
            final NetworkTaskManager.TaskPriority priority,
            final DownloadTaskCancelable cancelable) {
        final int requestId = requestCounter.getAndIncrement();

        Log.info(TAG, "[#" + requestId + "] #getDownloadIDSystemSingle(); downloadComponentMap.size()=" + downloadComponentMap.size());

        // flatMapMaybe merges the downloads as they finish, so the list follows completion order,
        // and a record whose Maybe completes empty adds nothing. observeOn moves only the final
        // map onto dbScheduler, so the inserts share the single database thread. An empty input
        // still reaches the mapper with an empty list.
        return Observable.fromIterable(downloadComponentMap)
                .filter(IdSystemFilter.instance())
                .flatMapMaybe(DownloadMaybeMapper.create(requestId, modeName, priority, cancelable))
                .toList().observeOn(dbScheduler).map(DbInsertMapper.create(requestId));
    }

    /**
     * Saves the template before inserting its info row. If pair.first is not an IdSystemInfo, the
     * template is already saved when the ClassCastException is thrown.
     */
    static void insertTemplateAndInfo(final Pair pair) {
        TemplateHelper.save((TemplateHelper.ParseContext) pair.second);
        IdSystemInfoDao.insert(YMKDatabase.getWritableDatabase2(), (IdSystemInfo) pair.first);
    }

    /**
     * Like downloadPatternImages, but saves to the general download folder and logs the start and
     * the component count under one request number.
     */
    static Observable<Map<String, DownloadTaskSpec>> downloadPatternImages2(final MakeupItemTemplate patternTemplate,
                                                                            final NetworkTaskManager.TaskPriority priority,
                                                                            final DownloadTaskCancelable cancelable) {
        final int requestId = requestCounter.getAndIncrement();

        Log.info(TAG, "[#" + requestId + "] #downloadPatternImages(); begin");

        final Map<String, DownloadTaskSpec> components = DownloadTaskSpec.collectPatternResources(patternTemplate, DownloadFolderHelper.getDownloadDir());

        Log.info(TAG, "[#" + requestId + "] #getDownloadComponents(); component count=" + components.size());

        return downloadComponents(patternTemplate.attr_guid, components, priority, cancelable, requestId);
    }

    /**
     * Texture counterpart of downloadPatternImages2, using the download folder.
     */
    static Observable<Map<String, DownloadTaskSpec>> downloadTextureImages2(final ThumbnailTemplate thumbnailTemplate,
                                                                            final NetworkTaskManager.TaskPriority priority,
                                                                            final DownloadTaskCancelable cancelable) {
        final int requestId = requestCounter.getAndIncrement();

        Log.info(TAG, "[#" + requestId + "] #downloadTextureImages(); begin");

        final Map<String, DownloadTaskSpec> components = DownloadTaskSpec.collectTextureResources(thumbnailTemplate, DownloadFolderHelper.getDownloadDir());

        Log.info(TAG, "[#" + requestId + "] #getDownloadComponents(); component count=" + components.size());

        return downloadComponents(thumbnailTemplate.attr_guid, components, priority, cancelable, requestId);
    }

    /**
     * Palette counterpart of downloadPatternImages2, using the download folder.
     */
    static Observable<Map<String, DownloadTaskSpec>> downloadPaletteImages2(final com.renvivel.perfectlib.ph.template.idc.PaletteTemplate paletteTemplate,
                                                                            final NetworkTaskManager.TaskPriority priority,
                                                                            final DownloadTaskCancelable cancelable) {
        final int requestId = requestCounter.getAndIncrement();

        Log.info(TAG, "[#" + requestId + "] #downloadPaletteImages(); begin");

        final Map<String, DownloadTaskSpec> components = DownloadTaskSpec.collectPaletteResources(paletteTemplate, DownloadFolderHelper.getDownloadDir());

        Log.info(TAG, "[#" + requestId + "] #downloadPaletteImages(); component count=" + components.size());

        return downloadComponents(paletteTemplate.attr_guid, components, priority, cancelable, requestId);
    }
}
