/*
 * Copies bundled offline content into the app's download folders and database, reading either
 * plain files under a preloadTest folder or APK assets. preload() chains five Completable stages:
 * ID system component zips from Built-in, fun sticker zips, SKUs cross-checked between
 * SKU_info.json and metadata.json, looks with their reference elements, and one mapping JSON per
 * feature type. The shared preloadedIds set links the stages, because SKU and look checks read the
 * ids that the earlier stages added. Each failing item is reported to callback.addPreloadError
 * under its guid. The stage itself then continues with the next item. The package-private helper
 * methods at the end repeat the steps that the stage chains perform inline.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.common.PfCommons;
import com.renvivel.common.android.Apk;
import com.renvivel.common.downloader.UnzipHelper;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.io.IO;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.exceptions.ContentIssueException;
import com.renvivel.perfectlib.exceptions.FunStickerNotSupportedException;
import com.renvivel.perfectlib.exceptions.LookNotSupportedException;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.core.camera.panel.LookDownloadFactory;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.core.database.ymk.idsystem.IdSystemInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItemDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternInfoDao;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.core.database.ymk.texture.TextureDao;
import com.renvivel.perfectlib.ph.kernelctrl.networkmanager.task.JsonStringResult;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdSystemDataHelper;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sdk.ProductMappingResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkusByGuidResponse;
import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuDownloads;
import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuDownloadFileHandlers;
import com.renvivel.perfectlib.ph.template.FeatureTypeHelper;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ph.template.IdSystemInfo;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ph.template.idc.MakeupItemTemplate;
import com.renvivel.perfectlib.ymk.kernelctrl.BaseConfigHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.template.FunStickerTemplate;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;
import com.renvivel.thirdparty.com.google.common.collect.FluentIterable;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.io.ByteStreams;
import com.renvivel.thirdparty.com.google.common.io.Closeables;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.internal.functions.Functions;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/** Offline contents pre-loader. */
@Keep
final class ContentPreloader {

    /**
     * Ids of components known to be available, whether already in the database or copied in this
     * run. Later stages check pattern and component ids against this set, so stage order matters.
     * It is backed by a concurrent map, so it can be read and written from different threads.
     */
    final Set<String> preloadedIds = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    /**
     * True only when the preloadTest directory exists. It makes unzipFile, copyFileFromFolder,
     * readText, listAssetFiles and preloadMappingTables use java.io.File access instead of APK
     * asset access, so every path field below is read as a disk path in one mode and as an asset
     * path in the other.
     */
    final boolean useLocalFolder;

    /**
     * Unlike the other paths, this one has no trailing slash. listAssetFiles uses it as is, and
     * the callers that append to it go through IO.withTrailingSlash first.
     */
    final String builtInPath;
    /**
     * Holds SKU_info.json, metadata.json and one sub folder per SKU guid containing that SKU's
     * image and content zips.
     */
    final String skuPath;
    /**
     * Holds LOOK_info.json, metadata.json and one sub folder per look or reference element guid
     * containing its download file.
     */
    final String lookPath;
    /**
     * Already includes the SD or HD quality folder. metadata.json and the per-guid zip folders are
     * read from directly under it.
     */
    final String funStickerPath;
    /**
     * Holds optional files named after each feature type's toString plus ".json".
     * preloadMappingTables reads them.
     */
    final String mappingPath;

    /**
     * Passed to SkuDataForProtocol for every SKU. Only FILE makes getRoomFolder copy and unzip an
     * image zip.
     */
    final Configuration.ImageSource imageSource;
    /**
     * Receives the non-fatal per-item problems through addPreloadError, keyed by the SKU, look,
     * component or template guid.
     */
    final PerfectLib.InitialCallbackWrapper callback;

    /**
     * Builds all five content paths from one root, so the two modes differ only in that root and
     * in how the paths are later opened. callback and imageSource are assigned after the branch,
     * so the unsupported-path case throws before either is stored.
     */
    @Keep
    ContentPreloader(final Path path, final PerfectLib.InitialCallbackWrapper callback, final Configuration.ImageSource imageSource, final Configuration.FunStickerQuality funStickerQuality) {
        // A test folder under the root folder takes precedence over the configured path. When it
        // exists, content is read from plain files instead of APK assets.
        final String testFolder = BaseConfigHelper.rootFolder + "preloadTest/";
        // isDirectory is used, so a plain file named preloadTest does not switch to local mode.
        final File testFile = new File(testFolder);
        // Any quality other than SD selects the HD fun sticker folder.
        final String quality = funStickerQuality == Configuration.FunStickerQuality.SD ? "SD" : "HD";

        if (testFile.isDirectory()) {
            Log.info("ContentPreloader", "preload test folder exist! use this folder to preload content");
            useLocalFolder = true;

            builtInPath = testFolder + "Built-in";
            funStickerPath = testFolder + "FunSticker/" + quality + "/";
            skuPath = testFolder + "SKU/";
            lookPath = testFolder + "LOOK/";
            mappingPath = testFolder + "MAPPING/";
        }
        else if (path.isAssets) {
            Log.info("ContentPreloader", "use assets folder to preload content");
            useLocalFolder = false;

            // The trailing slash lets plain concatenation build the sub paths. For example, an
            // assets path "preload" gives skuPath "preload/SKU/" and builtInPath
            // "preload/Built-in".
            final String assetsFolder = IO.withTrailingSlash(path.path);

            builtInPath = assetsFolder + "Built-in";
            funStickerPath = assetsFolder + "FunSticker/" + quality + "/";
            skuPath = assetsFolder + "SKU/";
            lookPath = assetsFolder + "LOOK/";
            mappingPath = assetsFolder + "MAPPING/";
        }
        else {
            // Only the test folder or an assets path is accepted; any other path fails at
            // construction time.
            throw new UnsupportedOperationException("External path isn't supported.");
        }

        // Set in both accepted branches. No preload stage runs before construction finishes.
        this.callback = callback;
        this.imageSource = imageSource;
    }

    /**
     * The unzipped content folder is only needed while it is applied to the protocol data, so it
     * is deleted right after.
     */
    final void processContentZip(final SkuRecord sku, final SkuDataForProtocol contentForProtocol) throws IOException {
        // prepareContentFolder throws IllegalStateException when the content zip is absent or
        // unzipping fails, so collectMakeupTemplate only sees an existing folder.
        final File contentFile = prepareContentFolder(sku);
        SkuDataForProtocol.collectMakeupTemplate(sku, contentForProtocol, contentFile);
        // Runs only after collectMakeupTemplate returns normally. If it throws, the exception
        // propagates and this delete is skipped.
        FileUtils.deleteRecursive(contentFile);
    }

    /**
     * Local mode reads the zip from disk; asset mode streams it out of the APK. The same zipPath
     * string is interpreted differently depending on useLocalFolder.
     */
    final void unzipFile(final String zipPath, final File destination) throws IOException {
        if (useLocalFolder) {
            UnzipHelper.unzip(new File(zipPath), destination);
        }
        else {
            // Here zipPath is an asset-relative path such as builtInPath + "/<id>/content.zip". It
            // is opened through the application context and streamed straight into the destination
            // folder.
            UnzipHelper.unzipStream(openAssetStream(zipPath), destination);
        }
    }

    /**
     * Any failure is logged and rethrown unchecked, so callers see a runtime exception rather than
     * IOException.
     */
    private static void copyAssetFile(final String srcPathAssets, final String destPathFiles) {
        // Both streams are opened in the try-with-resources header, so they are closed whether the
        // copy succeeds or fails, and a failure to open the asset is caught below too.
        try (final InputStream inputStream = openAssetStream(srcPathAssets); final FileOutputStream fileOutputStream = new FileOutputStream(destPathFiles)) {
            ByteStreams.copy(inputStream, fileOutputStream);
        } catch (Throwable e) {
            Log.errorWithThrowable("ContentPreloader", "Copy asset files failed, file=" + srcPathAssets, e);
            // Callers see the wrapped cause. copyFileFromFolder declares IOException but, in asset
            // mode, its failures come through as this runtime exception instead.
            throw Unchecked.asRuntime(e);
        }
    }

    /**
     * In local mode, src is a directory and fileName is resolved inside it. In asset mode, the two
     * are joined as a string. For example, src "preload/SKU/abc/" with "img.zip" reads the asset
     * "preload/SKU/abc/img.zip" and writes it to destPath.
     */
    final void copyFileFromFolder(final String src, final String fileName, final String destPath) throws IOException {
        // An empty file name, for example when the SKU has no URL, makes the copy a no-op. Callers
        // must check whether the destination exists afterwards.
        if (TextUtils.isEmpty(fileName)) {return;}

        final File destFile = new File(destPath);

        // Parent directories are created first because download paths may not exist yet.
        Objects.requireNonNull(destFile.getParentFile()).mkdirs();

        if (useLocalFolder) {
            FileUtils.copy(new File(src, fileName), destFile);
        }
        else {
            // The asset path is built as one string because AssetManager paths are not
            // java.io.File paths.
            final String srcPath = IO.withTrailingSlash(src) + fileName;
            copyAssetFile(srcPath, destPath);
        }

    }

    /**
     * Checks every id instead of stopping at the first miss, so each missing component is logged.
     * An empty iterable counts as intact.
     */
    final boolean isDownloadComponentsIntact(final Iterable<String> reqComponentIds) {
        final String TAG = "isDownloadComponentsIntact";
        Log.info("ContentPreloader", "[" + TAG + "] " + "check component available");

        // Starts as true, so only a missing id can turn the result false.
        boolean ok = true;
        for (final String id : reqComponentIds) {
            if (!preloadedIds.contains(id)) {
                Log.e("ContentPreloader", "[" + TAG + "] " + "lack of component id=" + id);
                ok = false;
            }
        }
        return ok;
    }

    /**
     * Every reference guid must be a key of the filtered look metadata map. The map also holds
     * elements that were already in the database, so those count as present.
     */
    static boolean isReferenceElementIntegrity(final Iterable<MakeupItem.ReferenceItem> referenceIds, final Map<String, MakeupItem> map) {
        final String TAG = "isReferenceElementIdIntegrity";
        boolean ok = true;
        for (final MakeupItem.ReferenceItem item : referenceIds) {
            // Matching is by map key, which readLookMetadata and the inline look chain set to each
            // item's guid.
            if (!map.containsKey(item.guid)) {
                Log.e("ContentPreloader", "[" + TAG + "] " + "lack of element id=" + item.guid);
                ok = false;
            }
        }
        return ok;
    }

    /**
     * Whatever the outcome, the SKU itself is emitted. Content problems are reported through
     * callback.onPreloadFailed, and only thrown errors reach the caller's error handling.
     */
    final Single<SkuRecord> preloadSkuByProtocolMethod(final SkuRecord sku) {
        // Nothing runs until subscription. Anything thrown inside, such as processContentZip's
        // IOException or a wrapped copy failure, becomes the Single's error, which preloadSku and
        // the preloadSkus chain turn into a callback report.
        return Single.fromCallable(() -> {
            Log.info("ContentPreloader", "[preloadSkuByProtocolMethod] sku id=" + sku.getSkuGuid());
            // This can be null when image source isn't FILE or the image zip is missing. The
            // temporary room folder is only needed while the protocol data is created, so it is
            // deleted right after.
            final String roomFolder = getRoomFolder(sku);
            // SkuDataForProtocol asks for extra-info images by file name. They are copied from the
            // root of skuPath, not from the SKU's guid folder, to the destination path it
            // supplies. The IOException is rethrown unchecked so the lambda can still pass it out.
            final SkuDataForProtocol.ExtraInfoImageProcessor processor = (fileName, destPath) -> {
                try {
                    copyFileFromFolder(skuPath, fileName, destPath);
                } catch (IOException e) {
                    throw Unchecked.asRuntime(e);
                }
            };
            // Built for a single SKU. Its components list and insertToDb are what the branches
            // below check and commit.
            final SkuDataForProtocol contentForProtocol = SkuDataForProtocol.createWithExtraInfo(Collections.singleton(sku), imageSource, roomFolder, processor);
            // Deleted before insertToDb runs, so the insert must not depend on the unzipped image
            // folder.
            if (roomFolder != null) {
                FileUtils.deleteRecursive(new File(roomFolder));
            }

            // Eyewear needs a known sub type. Cube eyewear has its content taken from the SKU
            // content zip. 3D eyewear needs every pattern to be preloaded already. Any other or
            // empty sub type is skipped without saving.
            if (FeatureTypeHelper.toFeatureType(sku.getType()) == SkuBeautyMode.FeatureType.EYE_WEAR) {
                if (TextUtils.isEmpty(sku.getSubType())) {
                    Log.e("ContentPreloader", "Skip empty sub type for eyewear SKU.");
                    return sku;
                }
                // Cube eyewear skips the pattern checks. A missing content zip throws here and
                // ends this SKU with an error instead of a callback report.
                if (ItemSubType.EYEWEAR_CUBE.getName().equals(sku.getSubType())) {
                    processContentZip(sku, contentForProtocol);
                }
                else {
                    if (!ItemSubType.EYEWEAR_3D.getName().equals(sku.getSubType())) {
                        Log.e("ContentPreloader", "Skip unknown sub type '" + sku.getSubType() + "' for eyewear SKU.");
                        return sku;
                    }
                    // A single empty or unloaded pattern stops the whole SKU from being saved. The
                    // first failure found is the one reported.
                    for (final SkuRecord.ProductRecord item : sku.items) {
                        for (final MakeupItemTemplate pattern : item.info.itemContent.patterns) {
                            if (TextUtils.isEmpty(pattern.attr_patternGuid)) {
                                final String message = "No pattern GUID can be found in SKU '" + item.itemGUID + "'";
                                Log.e("ContentPreloader", "[preloadSkuByProtocolMethod] " + message);
                                callback.addPreloadError(sku.getSkuGuid(), new ContentIssueException(message));
                                return sku;
                            }
                            if (!preloadedIds.contains(pattern.attr_patternGuid)) {
                                final String message = "preload sku failed, lack of pattern=" + pattern.attr_patternGuid + ", id=" + sku.getSkuGuid();
                                Log.e("ContentPreloader", "[preloadSkuByProtocolMethod] " + message);
                                callback.addPreloadError(sku.getSkuGuid(), new ContentIssueException(message));
                                return sku;
                            }
                        }
                    }
                }
                // Reached only for cube eyewear after its content zip was applied, or for 3D
                // eyewear after every pattern passed. Eyewear never goes through the component
                // check at the end.
                contentForProtocol.insertToDb();
                return sku;
            }

            // Ring, bracelet and watch SKUs need every item pattern preloaded during the ID system
            // stage, or the SKU is not saved.
            if (ImmutableList.of(SkuBeautyMode.FeatureType.RING, SkuBeautyMode.FeatureType.BRACELET,
                    SkuBeautyMode.FeatureType.WATCH).contains(FeatureTypeHelper.toFeatureType(sku.getType()))) {
                // Same pattern loop as for 3D eyewear. Any empty or unknown guid returns before
                // insertToDb.
                for (final SkuRecord.ProductRecord item : sku.items) {
                    for (final MakeupItemTemplate pattern : item.info.itemContent.patterns) {
                        if (TextUtils.isEmpty(pattern.attr_patternGuid)) {
                            final String message = "No pattern GUID can be found in SKU '" + item.itemGUID + "'";
                            Log.e("ContentPreloader", "[preloadSkuByProtocolMethod] " + message);
                            callback.addPreloadError(sku.getSkuGuid(), new ContentIssueException(message));
                            return sku;
                        }
                        if (!preloadedIds.contains(pattern.attr_patternGuid)) {
                            final String message = "preload sku failed, lack of pattern=" + pattern.attr_patternGuid + ", id=" + sku.getSkuGuid();
                            Log.e("ContentPreloader", "[preloadSkuByProtocolMethod] " + message);
                            callback.addPreloadError(sku.getSkuGuid(), new ContentIssueException(message));
                            return sku;
                        }
                    }
                }
                // Commits only after every item's patterns were found in preloadedIds.
                contentForProtocol.insertToDb();
                return sku;
            }

            // Earrings list pattern GUIDs in item.info.pattern instead of itemContent.patterns,
            // but follow the same all-or-nothing rule.
            if (FeatureTypeHelper.toFeatureType(sku.getType()) == SkuBeautyMode.FeatureType.EARRINGS) {
                // Reads pattern guids from item.info.pattern. An SKU with no items or no patterns
                // passes straight to the insert.
                for (final SkuRecord.ProductRecord item : sku.items) {
                    for (final String patternGuid : item.info.pattern) {
                        if (TextUtils.isEmpty(patternGuid)) {
                            final String message = "No pattern GUID can be found in SKU '" + item.itemGUID + "'";
                            Log.e("ContentPreloader", "[preloadSkuByProtocolMethod] " + message);
                            callback.addPreloadError(sku.getSkuGuid(), new ContentIssueException(message));
                            return sku;
                        }
                        if (!preloadedIds.contains(patternGuid)) {
                            final String message = "preload sku failed, lack of pattern=" + patternGuid + ", id=" + sku.getSkuGuid();
                            Log.e("ContentPreloader", "[preloadSkuByProtocolMethod] " + message);
                            callback.addPreloadError(sku.getSkuGuid(), new ContentIssueException(message));
                            return sku;
                        }
                    }
                }
                contentForProtocol.insertToDb();
                return sku;
            }

            // Only ID system components have to be preloaded before the SKU itself.
            if (isDownloadComponentsIntact(FluentIterable.from(contentForProtocol.components)
                    .filter(component -> {
                        // Only IDC and IDC_FILES components are required here; other download
                        // types are not checked against preloadedIds.
                        Objects.requireNonNull(component);
                        return component.getType() == SkuDataForProtocol.DownloadType.IDC
                                || component.getType() == SkuDataForProtocol.DownloadType.IDC_FILES;
                    })
                    .transform(component -> component.getId())
                    .toList())) {
                // Reached only when every required component id is in preloadedIds. An SKU with no
                // IDC components is also inserted.
                contentForProtocol.insertToDb();
            }
            else {
                final String message = "preload sku failed, lack of download component, id=" + sku.getSkuGuid();
                Log.e("ContentPreloader", "[preloadSkuByProtocolMethod] " + message);
                callback.addPreloadError(sku.getSkuGuid(), new ContentIssueException(message));
            }
            // Returned on both paths, so the caller cannot tell from the value whether the insert
            // happened.
            return sku;
        });
    }

    /**
     * Returns the unzipped image folder only for FILE image source when the image zip could be
     * copied. Every failure is logged and turned into null, so the SKU preload goes on without
     * images.
     */
    final String getRoomFolder(SkuRecord sku) {
        // Any other image source skips the copy entirely and gives null.
        if (imageSource == Configuration.ImageSource.FILE) {
            try {
                if (downloadImageZip(sku)) {
                    // The true flag is passed to both the handler and install. checkState throws
                    // IllegalStateException when the handler reports the file not ready, which the
                    // catch below turns into null.
                    final SkuDownloadFileHandlers.SkuFileHandler skuFolderHelper = new SkuDownloadFileHandlers.ImageZipHandler(sku, true);
                    Preconditions.checkState(skuFolderHelper.isFileReady());
                    skuFolderHelper.install(true);
                    // This is the unzipped image folder. preloadSkuByProtocolMethod deletes it
                    // once the protocol data is created.
                    return skuFolderHelper.getTargetPath();
                }
            } catch (Throwable tr) {
                Log.info("ContentPreloader", "[getRoomFolder] failed. id=" + sku.getSkuGuid());
            }
        }
        return null;
    }

    /**
     * Copies the image zip from skuPath/<guid>/ to the download path the unzipper expects. It
     * returns false when there was nothing to copy.
     */
    private boolean downloadImageZip(SkuRecord sku) throws IOException {
        // For example, skuPath "preload/SKU/" and guid "abc" give "preload/SKU/abc/".
        final String srcFolder = IO.withTrailingSlash(skuPath) + IO.withTrailingSlash(sku.getSkuGuid());
        final String fileName = getFileName(sku.getSkuImagesRoomZip());
        // The destination comes from DownloadFolderHelper for the SKU's IMAGE_ZIP metadata.
        final String destPath = DownloadFolderHelper.getDownloadFilePath(SkuDownloads.createMetadata(sku, SkuDownloads.DownloadType.IMAGE_ZIP));
        copyFileFromFolder(srcFolder, fileName, destPath);
        // An SKU without a room zip gives an empty file name and no copy, so this is false unless
        // a file from an earlier run is already at destPath.
        return new File(destPath).exists();
    }

    /**
     * Components are handled one at a time through concatMapSingle: unzip, parse, save, then
     * record the id. A per-id failure is reported and replaced by the id itself, so the remaining
     * ids still run.
     */
    final Completable preloadIdSystemContents() {
        // Each entry under the Built-in folder is treated as a component id. A missing folder
        // makes the list null, which fails the whole stage; that error is then logged and
        // swallowed below.
        return Observable.fromCallable(() -> Objects.requireNonNullWithMessage(listAssetFiles(), "asset folder is invalid, path=" + builtInPath))
                .flatMapIterable(Arrays::asList)
                .map(name -> new File(name).getName())
                .filter(id -> !TextUtils.isEmpty(id))
                .filter(id -> {
                    // The readable database is fetched for each id, just before the two lookups.
                    final SQLiteDatabase database = YMKDatabase.getReadableDatabase2();
                    // Ids already in the pattern or texture tables are not copied again, but they
                    // still count as available for later stages.
                    if (PatternInfoDao.getById(database, id) == null && TextureDao.getByGuid(database, id) == null) {
                        return true;
                    }
                    preloadedIds.add(id);
                    Log.info("ContentPreloader", "[preloadIdSystemContent] pass already in database component, id=" + id);
                    return false;
                })
                .concatMapSingle(id -> Single.fromCallable(() -> {
                    Log.info("ContentPreloader", "[preloadIdSystemContent] copy component id=" + id);
                    // For example, builtInPath "preload/Built-in" and id "x" give
                    // "preload/Built-in/x/content.zip".
                    final String zipPath = IO.withTrailingSlash(builtInPath) + IO.withTrailingSlash(id) + "content.zip";
                    // The unzipped folder under the ID system data dir stays in place after
                    // parsing. It is not deleted here, unlike the SKU content and image folders.
                    final File folder = new File(DownloadFolderHelper.getIdSystemDataDir(), id);
                    unzipFile(zipPath, folder);
                    Log.info("ContentPreloader", "[preloadIdSystemContent] parse and insert component id=" + id);
                    // The template is parsed from makeup_template.xml in the unzipped folder, with
                    // source type DOWNLOAD.
                    final TemplateHelper.ParseContext result = TemplateHelper.parseTemplate(IO.withTrailingSlash(folder.getAbsolutePath()), "makeup_template.xml", YMKPrimitiveData.SourceType.DOWNLOAD);
                    // The template save and the IdSystemInfo row are written inside one
                    // runInTransaction call on the writable database.
                    DbUtility.runInTransaction(YMKDatabase.getWritableDatabase2(), () -> {
                        TemplateHelper.save(result);
                        IdSystemInfoDao.insert(YMKDatabase.getWritableDatabase2(), new IdSystemInfo(id));
                    });
                    // Added only after the database writes returned, so a failed component stays
                    // out of the set and SKUs needing it fail the component check.
                    preloadedIds.add(id);
                    return id;
                }).onErrorResumeNext(e -> {
                    // Any failure from unzip, parse or save lands here and is reported wrapped in
                    // ContentIssueException.
                    Log.errorWithThrowable("ContentPreloader", "preload ID system content failed, id=" + id, e);
                    callback.addPreloadError(id, new ContentIssueException(e));
                    // Emitting the id instead of an error keeps concatMapSingle going with the
                    // next component.
                    return Single.fromCallable(() -> id);
                }))
                .toList()
                .ignoreElement()
                .onErrorResumeNext(e -> {
                    // Catches failures of the whole stage, such as a null file list, and completes
                    // so that preload moves on to fun stickers.
                    Log.errorWithThrowable("ContentPreloader", "preload ID system content error", e);
                    return Completable.complete();
                })
                .doOnComplete(() -> Log.info("ContentPreloader", "[preloadIdSystemContent] done"));
    }

    /**
     * Copies and unzips the SKU content zip. It throws IllegalStateException when the zip is
     * missing or unzipping produced no folder.
     */
    private File prepareContentFolder(final SkuRecord sku) throws IOException {
        // Same guid folder layout as downloadImageZip, but the file name comes from the SKU's
        // content zip URL.
        final String srcFolder = IO.withTrailingSlash(skuPath) + IO.withTrailingSlash(sku.getSkuGuid());
        final String fileName = getFileName(sku.getContentZip());
        final String destPath = DownloadFolderHelper.getDownloadFilePath(SkuDownloads.createMetadata(sku, SkuDownloads.DownloadType.CONTENT_ZIP));
        // An empty content zip name makes this copy a no-op, and the exists check below then
        // throws unless a file is already at destPath.
        copyFileFromFolder(srcFolder, fileName, destPath);

        final File file = new File(destPath);
        if (!file.exists()) {
            throw new IllegalStateException("No content ZIP. SKU guid=" + sku.getSkuGuid());
        }

        // The handler unzips the copied content zip. getTargetPath is the folder it was installed
        // to.
        final SkuDownloadFileHandlers.SkuFileHandler skuFolderHelper = new SkuDownloadFileHandlers.ContentZipHandler(sku, true);
        Preconditions.checkState(skuFolderHelper.isFileReady());
        skuFolderHelper.install(true);


        // Checked separately because a successful install call does not by itself guarantee the
        // target folder exists.
        final File unzipFile = new File(skuFolderHelper.getTargetPath());
        if (!unzipFile.exists()) {
            throw new IllegalStateException("Content ZIP file unzip failed. SKU guid=" + sku.getSkuGuid());
        }

        return unzipFile;
    }

    /**
     * metadata.json is read from the quality-specific folder. If the read fails, readText returns
     * "" and parsing yields null, which fails the whole stage; that error is logged and swallowed
     * below.
     */
    final Completable preloadFunStickerContents() {
        // The metadata is read at subscription time inside fromCallable. A parse error or null
        // result fails the whole stage, not just one template.
        return Observable.fromCallable(() -> {
                    final String metadataFilePath = funStickerPath + "metadata.json";
                    Log.info("ContentPreloader", "[preloadFunStickerContent] read metadataFilePath=" + metadataFilePath);
                    final String json = readText(metadataFilePath);
                    final Collection<FunStickerMetadata.Template> templates = GsonHelper.gson.fromJson(json, FunStickerMetadata.class).templates;
                    Log.info("ContentPreloader", "[preloadFunStickerContent] parse templates, size=" + templates.size());
                    return templates;
                })
                .flatMapIterable(Functions.identity())
                .filter(template -> !TextUtils.isEmpty(template.guid))
                .filter(template -> {
                    final String guid = template.guid;
                    // A present IdSystemInfo row means the template is already installed. It is
                    // not copied again but is still recorded as available.
                    if (!IdSystemInfoDao.getById(YMKDatabase.getReadableDatabase2(), guid).isPresent()) {
                        return true;
                    }
                    preloadedIds.add(guid);
                    Log.info("ContentPreloader", "[preloadFunStickerContent] pass already in database component, id=" + guid);
                    return false;
                })
                .concatMapSingle(template -> {
                    final String guid = template.guid;
                    // Computed outside the callable so the error handler below deletes the same
                    // folder the unzip wrote to.
                    final File folder = IdSystemDataHelper.getFolder(guid);
                    return Single.fromCallable(() -> {
                        Log.info("ContentPreloader", "[preloadFunStickerContent] copy component id=" + guid);
                        // downloadURL is used as the zip's file name inside the guid folder under
                        // funStickerPath, without taking its last path part.
                        unzipFile(IO.withTrailingSlash(funStickerPath) + IO.withTrailingSlash(guid) + template.downloadURL, folder);
                        Log.info("ContentPreloader", "[preloadFunStickerContent] validate version id=" + guid);
                        // Queried by guid after the unzip. The second argument is false.
                        final FunStickerTemplate funStickerTemplate = PanelDataCenter.queryFunStickerTemplateByGuid(guid, false);
                        // The template is checked after unzipping, so an unsupported one is only
                        // detected once its files are on disk. The error handler deletes the
                        // folder.
                        if (!funStickerTemplate.isSupported()) {
                            throw new FunStickerNotSupportedException("SDK supports version 5 but template \"" + guid + "\" is version "
                                    + funStickerTemplate.getVersion());
                        }
                        Log.info("ContentPreloader", "[preloadFunStickerContent] insert component id=" + guid);
                        final SQLiteDatabase database = YMKDatabase.getWritableDatabase2();
                        // The row is inserted in a transaction on the same writable database
                        // instance.
                        DbUtility.runInTransaction(database, () -> IdSystemInfoDao.insert(database, new IdSystemInfo(guid)));
                        // Recorded only after the insert, so a failed template never enters
                        // preloadedIds.
                        preloadedIds.add(guid);
                        return guid;
                    }).onErrorResumeNext(e -> {
                        // Removes whatever the unzip left, including for version mismatches found
                        // after unzipping.
                        FileUtils.deleteRecursive(folder);
                        Log.errorWithThrowable("ContentPreloader", "preload fun sticker content failed, id=" + guid, e);
                        // Version mismatches reach the callback as-is. Every other failure is
                        // wrapped in ContentIssueException.
                        if (e instanceof FunStickerNotSupportedException) {
                            callback.addPreloadError(guid, e);
                        }
                        else {
                            callback.addPreloadError(guid, new ContentIssueException(e));
                        }
                        // Emitting the guid lets concatMapSingle continue with the next template.
                        return Single.fromCallable(() -> guid);
                    });
                })
                .toList()
                .ignoreElement()
                .onErrorResumeNext(e -> {
                    // Stage-level failures, such as unreadable metadata, are logged and completed
                    // so that the SKU stage still runs.
                    Log.errorWithThrowable("ContentPreloader", "preload fun sticker content error", e);
                    return Completable.complete();
                })
                .doOnComplete(() -> Log.info("ContentPreloader", "[preloadFunStickerContent] done"));
    }

    /**
     * Returns the part after the last slash, or the whole string if there is none. For example,
     * "a/b/c.zip" gives "c.zip". Null or empty input gives "".
     */
    static String getFileName(final String originPath) {
        if (TextUtils.isEmpty(originPath)) {
            return "";
        }
        // lastIndexOf gives -1 when there is no slash, so substring(0) returns the whole string. A
        // trailing slash, as in "a/b/", gives "".
        int lastSlash = originPath.lastIndexOf("/");
        return originPath.substring(lastSlash + 1);
    }

    /**
     * An SKU is preloaded only if it appears in both SKU_info.json and metadata.json and passes
     * the version check. Ids found in just one file are reported as failures.
     */
    final Completable preloadSkus() {
        // defer postpones reading both JSON files until subscription, so calling preloadSkus alone
        // reads nothing.
        return Observable.defer(() -> {
                    final String versionFilePath = skuPath + "SKU_info.json";
                    Log.info("ContentPreloader", "[preloadSku] read versionFilePath=" + versionFilePath);
                    final String versionJson = readText(versionFilePath);
                    // An empty string from readText makes fromJson return null, and versions.skus
                    // then throws. The stage handler below catches that.
                    final SkuVersions versions = GsonHelper.gson.fromJson(versionJson, SkuVersions.class);
                    Log.info("ContentPreloader", "[preloadSku] check versions, size=" + versions.skus.size());
                    final String metadataFilePath = skuPath + "metadata.json";
                    Log.info("ContentPreloader", "[preloadSku] read metadataFilePath=" + metadataFilePath);
                    final String metadataJson = readText(metadataFilePath);
                    // SkusByGuidResponse parses the metadata JSON. getSkus supplies the records
                    // that are matched against versionMap by guid.
                    final SkusByGuidResponse metadata = new SkusByGuidResponse(metadataJson);
                    final Collection<SkuRecord> skus = metadata.getSkus();
                    final List<String> skuIds = FluentIterable.from(skus).transform(sku -> Objects.requireNonNull(sku).getSkuGuid()).toList();
                    final Map<String, SkuVersions.SkuVersion> versionMap = new HashMap<>();
                    for (final SkuVersions.SkuVersion version : versions.skus) {
                        // A guid listed twice in SKU_info.json keeps its last entry, because each
                        // put overwrites the earlier one.
                        versionMap.put(version.guid, version);
                        if (!skuIds.contains(version.guid)) {
                            final String message = "sku id=" + version.guid
                                    + " only define in file SKU_info.json, also has to define in metadata.json!";
                            Log.e("ContentPreloader", "[preloadSku] " + message);
                            callback.addPreloadError(version.guid, new ContentIssueException(message));
                        }
                    }
                    final List<SkuRecord> validSkus = new ArrayList<>();
                    for (final SkuRecord sku : skus) {
                        // Each metadata SKU looks up its version entry. One without an entry is
                        // reported and never reaches the version filter.
                        final SkuVersions.SkuVersion version = versionMap.get(sku.getSkuGuid());
                        if (version == null) {
                            final String message = "sku id=" + sku.getSkuGuid()
                                    + " only define in file metadata.json, also has to define in SKU_info.json correctly!";
                            Log.e("ContentPreloader", "[preloadSku] " + message);
                            callback.addPreloadError(sku.getSkuGuid(), new ContentIssueException(message));
                            continue;
                        }
                        // Accepted versions: makeupVer from 1.0 up to the makeup version supported
                        // for the SKU's feature type, and skuFormatVer from 1.0 to 4.0 inclusive.
                        // For example, skuFormatVer 4.5 is dropped without a callback.
                        if (Float.compare(version.makeupVer, 1.0F) >= 0
                                && Float.compare(SkuBeautyMode.FeatureType.getSupportedMakeupVersion(sku.getType()), version.makeupVer) >= 0
                                && Float.compare(version.skuFormatVer, 1.0F) >= 0 && Float.compare(4.0F, version.skuFormatVer) >= 0) {
                            // SKUs that fail the range check are only reflected in the size log
                            // below, not in the callback.
                            validSkus.add(sku);
                        }
                    }
                    Log.info("ContentPreloader",
                            "[preloadSku] preload metadata size=" + metadata.getSkus().size() + ", after version filter size=" + validSkus.size());
                    // SKUs are preloaded one by one in the order from sortSkus.
                    return Observable.fromIterable(ApplyEffectUtility.sortSkus(validSkus));
                })
                .concatMapSingle(sku -> {
                    Log.info("ContentPreloader", "[preloadSku] preload the new SKU, id=" + sku.getSkuGuid());
                    // Failures are reported and the SKU is emitted anyway, so the success log's
                    // preloaded size counts every processed SKU, failed ones included.
                    return preloadSkuByProtocolMethod(sku).onErrorResumeNext(e -> {
                        Log.errorWithThrowable("ContentPreloader", "[preloadSku] failed, id=" + sku.getSkuGuid(), e);
                        callback.addPreloadError(sku.getSkuGuid(), new ContentIssueException(e));
                        return Single.just(sku);
                    });
                })
                .toList()
                .doOnSuccess(list -> Log.info("ContentPreloader", "[preloadSku] success, preloaded size=" + list.size()))
                .ignoreElement()
                .onErrorResumeNext(e -> {
                    // Reached for file or parse errors in the defer block. The stage completes so
                    // that looks and mapping tables still load.
                    Log.errorWithThrowable("ContentPreloader", "[preloadSku] error, please check json files format and void empty(null) item", e);
                    return Completable.complete();
                })
                .doOnComplete(() -> Log.info("ContentPreloader", "[preloadSku] complete"));
    }

    /**
     * Reads from disk in local mode and from APK assets otherwise. Any failure is logged and gives
     * "", which makes the later JSON parse fail.
     */
    final String readText(final String path) {
        InputStream i = null;
        try {
            // In asset mode the path is resolved against the APK assets through the application
            // context.
            i = useLocalFolder ? new FileInputStream(path) : Apk.openAsset(PfCommons.getContext(), path);
            return FileUtils.readText(i);
        } catch (Throwable throwable) {
            Log.errorWithThrowable("ContentPreloader", "[readText] failed.", throwable);
            // Callers pass the result to a JSON parser, which turns "" into a null or empty result
            // that then fails that stage.
            return "";
        }
    }

    /**
     * Version entries are filtered and collected into a guid set, then matched against
     * metadata.json into a guid-to-item map. The map is split into reference elements and looks,
     * which are copied and installed one by one. Reference elements are emitted first.
     */
    final Completable preloadLooks() {
        return Observable.defer(() -> {
                    final String versionFilePath = lookPath + "LOOK_info.json";
                    Log.info("ContentPreloader", "[preloadLook] read versionFilePath=" + versionFilePath);
                    final String versionJson = readText(versionFilePath);
                    final LookVersions versions = GsonHelper.gson.fromJson(versionJson, LookVersions.class);
                    Log.info("ContentPreloader", "[preloadLook] check versions, size=" + versions.looks.size());
                    // An empty string from readText gives a null versions object here, and the
                    // stage handler at the end catches the error.
                    return Observable.fromIterable(versions.looks);
                })
                .filter(version -> {
                    // Accepted makeupVer: from 1.0 up to
                    // TemplateHelper.MAKEUP_VERSION inclusive. Out-of-range looks
                    // are reported as not supported.
                    if (Float.compare(version.makeupVer, 1.0F) >= 0 && Float.compare(TemplateHelper.MAKEUP_VERSION, version.makeupVer) >= 0) {
                        return true;
                    }
                    final String message = "id=" + version.guid + " makeupVer is " + version.makeupVer + ", it's out of version, current is "
                            + TemplateHelper.MAKEUP_VERSION;
                    Log.e("ContentPreloader", "[preloadLook] " + message);
                    callback.addPreloadError(version.guid, new LookNotSupportedException(message));
                    return false;
                })
                .collect(HashSet<String>::new, (lookIds, version) -> lookIds.add(version.guid))
                .flatMap(lookIds -> {
                    final String metadataFilePath = lookPath + "metadata.json";
                    Log.info("ContentPreloader", "[preloadLook] read metadataFilePath=" + metadataFilePath);
                    final String metadataJson = readText(metadataFilePath);
                    final JsonStringResult metadata = new JsonStringResult(metadataJson);
                    // Built as a set for the membership test below. A null item fails the
                    // requireNonNull and ends the stage.
                    final Set<String> metadataIds = FluentIterable.from(metadata.getItems()).transform(item -> Objects.requireNonNull(item).getGuid()).toSet();
                    for (final String lookId : lookIds) {
                        if (!metadataIds.contains(lookId)) {
                            final String message = "id=" + lookId + " only define in file LOOK_info.json, also has to define in metadata.json!";
                            Log.e("ContentPreloader", "[preloadLook] " + message);
                            callback.addPreloadError(lookId, new ContentIssueException(message));
                        }
                    }
                    // Items not in lookIds, including those dropped by the version filter, are
                    // reported again here as missing from LOOK_info.json.
                    return Observable.fromIterable(metadata.getItems())
                            .filter(item -> {
                                if (lookIds.contains(item.getGuid())) {
                                    return true;
                                }
                                final String message = "id=" + item.getGuid()
                                        + " only define in file metadata.json, also has to define in LOOK_info.json correctly!";
                                Log.e("ContentPreloader", "[preloadLook] " + message);
                                callback.addPreloadError(item.getGuid(), new ContentIssueException(message));
                                return false;
                            })
                            .collect(HashMap<String, MakeupItem>::new, (map, item) -> map.put(item.getGuid(), item))
                            .map(map -> {
                                // The map size can be smaller than the filtered items when
                                // metadata repeats a guid, since later items overwrite earlier
                                // ones.
                                Log.info("ContentPreloader",
                                        "[preloadLook] preload metadata size=" + metadata.getItems().size() + ", after version filter size=" + map.size());
                                return map;
                            });
                })
                .flatMapObservable(map -> {
                    // Only map values are used. Their order follows HashMap iteration, while the
                    // reference-elements-first split below fixes the relative order of the two
                    // groups.
                    final List<MakeupItem> referenceElements = new ArrayList<>();
                    final List<MakeupItem> looks = new ArrayList<>();
                    for (final MakeupItem item : map.values()) {
                        // Anything that isn't a Look or NailLook is a reference element. It is
                        // marked available before its content is loaded, so looks in this run can
                        // reference it.
                        if (!"Look".equalsIgnoreCase(item.getType()) && !"NailLook".equalsIgnoreCase(item.getType())) {
                            // Added whether or not the element is already in the database, so look
                            // and SKU checks treat it as present from here on.
                            preloadedIds.add(item.getGuid());
                            if (MakeupItemDao.getByExtId(YMKDatabase.getReadableDatabase2(), item.getGuid()) == null) {
                                referenceElements.add(item);
                                continue;
                            }
                            Log.info("ContentPreloader", "[preloadLook] pass already in database reference_element, id=" + item.getGuid());
                            continue;
                        }
                        // Checked against the whole map, which includes reference elements that
                        // were skipped as already in the database.
                        if (!isReferenceElementIntegrity(item.getReferenceItems(), map)) {
                            final String message = "preload failed, lack of reference_element, id=" + item.getGuid();
                            Log.e("ContentPreloader", message);
                            callback.addPreloadError(item.getGuid(), new ContentIssueException(message));
                            continue;
                        }
                        // A look is loaded again only when its metadata version is newer than the
                        // installed one. The old cache is cleared first.
                        if (item.getVersion() > LookHandler.getLastModified(item)) {
                            // Clears the existing cache for this guid before the look is queued
                            // again.
                            CacheCleaner.deleteById(item.getGuid(), true);
                            looks.add(item);
                            continue;
                        }
                        Log.info("ContentPreloader", "[preloadLook] pass already in database look, id=" + item.getGuid());
                    }
                    Log.info("ContentPreloader",
                            "[preloadLook] preload referenceElementList.size()=" + referenceElements.size() + ", lookList.size()=" + looks.size());
                    // Reference elements go first so that looks can refer to them.
                    final Collection<MakeupItem> items = new ArrayList<>(referenceElements);
                    // Looks are appended after all reference elements, so concatMapSingle installs
                    // every element before the first look.
                    items.addAll(looks);
                    return Observable.fromIterable(items);
                })
                .concatMapSingle(makeup -> Single.defer(() -> {
                            Log.info("ContentPreloader", "[preloadLook] id=" + makeup.getGuid());
                            // The download URL's last path part is both the file name looked up
                            // under lookPath/<guid>/ and the name written in the item's download
                            // folder.
                            final String fileName = getFileName(makeup.getDownloadUrl());
                            final String destPath = DownloadFolderHelper.getDownloadFolderPath(makeup) + "/" + fileName;
                            copyFileFromFolder(lookPath + makeup.getGuid() + "/", fileName, destPath);
                            final File file = new File(destPath);
                            // The task is built from the copied local file and given the shared
                            // preloadedIds through setIds. The database insert runs only when
                            // observe emits a report.
                            return LookDownloadFactory.newDownloadTaskFromFile(makeup, file).setIds(preloadedIds).build().observe()
                                    .map(report -> {
                                        // Inserted under the item's mkId after the download task
                                        // has succeeded.
                                        MakeupItemDao.insert(YMKDatabase.getWritableDatabase2(), makeup.getMkId(), makeup);
                                        return file;
                                    })
                                    .doOnError(e -> {
                                        // On failure the element is removed from the available set
                                        // again, so that it won't be counted as present for
                                        // components later in this run.
                                        if (!"Look".equalsIgnoreCase(makeup.getGuid())) {
                                            preloadedIds.remove(makeup.getGuid());
                                        }
                                    });
                        })
                        .map(file -> {
                            // The copied file is deleted and the version is saved only after
                            // success, so a failed look is tried again on a later run.
                            FileUtils.deleteRecursive(file);
                            LookHandler.saveLastModified(makeup);
                            return makeup;
                        })
                        .onErrorResumeNext(e -> {
                            // Any failure from copying, the download task or the insert is
                            // reported, and the item is emitted so the next one runs.
                            Log.errorWithThrowable("ContentPreloader", "[preloadLook] failed, id=" + makeup.getGuid(), e);
                            callback.addPreloadError(makeup.getGuid(), new ContentIssueException(e));
                            return Single.just(makeup);
                        }))
                .toList()
                .doOnSuccess(list -> Log.info("ContentPreloader", "[preloadLook] success, preloaded size=" + list.size()))
                .ignoreElement()
                .onErrorResumeNext(e -> {
                    // Catches errors of the whole look stage, such as JSON or null items, so that
                    // mapping tables still load.
                    Log.errorWithThrowable("ContentPreloader", "[preloadLook] error, please check json files format and void empty(null) item", e);
                    return Completable.complete();
                })
                .doOnComplete(() -> Log.info("ContentPreloader", "[preloadLook] complete"));
    }

    /**
     * The name is relative to the APK assets root and is opened with the application context from
     * PfCommons.
     */
    static InputStream openAssetStream(final String name) throws IOException {
        return Apk.openAsset(PfCommons.getContext(), name);
    }

    /**
     * Gson model of SKU_info.json, read through GsonHelper.gson. A float absent from the JSON
     * stays 0.0, which fails the 1.0 lower bound, so that SKU is filtered out without a callback.
     */
    @Gsonlizable
    static final class SkuVersions {

        List<SkuVersion> skus;

        @Gsonlizable
        static final class SkuVersion {

            String guid;
            float skuFormatVer;
            float makeupVer;

        }

    }

    /**
     * Gson model of LOOK_info.json. An absent makeupVer stays 0.0, which isSupportedLook and the
     * inline filter report as LookNotSupportedException.
     */
    @Gsonlizable
    static final class LookVersions {

        List<LookVersion> looks;

        @Gsonlizable
        static final class LookVersion {

            String guid;
            float makeupVer;

        }

    }

    /**
     * Returns null when the folder does not exist.
     */
    final String[] listAssetFiles() throws IOException {
        // In local mode File.list returns null when builtInPath is not a directory. In asset mode
        // the asset manager lists the folder's entries.
        String[] subNames = useLocalFolder ? new File(builtInPath).list() : PfCommons.getContext().getAssets().list(builtInPath);

        return subNames;
    }

    /**
     * One optional mapping file per defined feature type, named "<TYPE>.json". Missing or
     * unreadable files are skipped. All parsed mappings are passed to the consumer together.
     */
    final Completable preloadMappingTables() {
        // Every feature type except UNDEFINED is tried. Each readable file yields one pair of type
        // name and mapping list, and all pairs are handed to the consumer at once. This stage has
        // no stage-level error handler, so an error from the consumer reaches preload's
        // subscriber.
        return Observable.fromArray(SkuBeautyMode.FeatureType.values()) //
                .filter(type -> type != SkuBeautyMode.FeatureType.UNDEFINED) //
                .map(SkuBeautyMode.FeatureType::toString) //
                .flatMap(type -> {
                    final Callable<Reader> readerCallable;
                    if (useLocalFolder) {
                        // For example, a feature type whose toString is "RING" reads mappingPath +
                        // "RING.json".
                        final File file = new File(mappingPath, type + ".json");
                        if (!file.exists()) {
                            Log.info("ContentPreloader", "Feature type \"" + type + "\" isn't existed.");
                            return Observable.empty();
                        }
                        if (!file.isFile()) {
                            Log.info("ContentPreloader", "Mapping file isn't a file. path=" + file);
                            return Observable.empty();
                        }
                        // The reader is closed on failure here. On success it is closed by the
                        // try-with-resources that parses it.
                        readerCallable = () -> {
                            FileReader reader = null;
                            try {
                                reader = new FileReader(file);
                                return new BufferedReader(reader);
                            } catch (Throwable e) {
                                Closeables.closeQuietly(reader);
                                throw Unchecked.asRuntime(e);
                            }
                        };
                    }
                    else {
                        // Asset paths are built by concatenation because mappingPath already ends
                        // with a slash.
                        final String assetPath = mappingPath + type + ".json";
                        // Only checks that the asset can be opened.
                        InputStream stream = null;
                        try {
                            // Opening the asset is the only existence check available for assets.
                            // A failure means the type is skipped without a callback report.
                            stream = openAssetStream(assetPath);
                        } catch (Throwable e) {
                            Log.info("ContentPreloader", "Mapping file isn't existed or isn't a file. path=" + assetPath);
                            return Observable.empty();
                        } finally {
                            // This probe stream is closed right away. Parsing opens a fresh stream
                            // through readerCallable.
                            Closeables.closeQuietly(stream);
                        }
                        readerCallable = () -> {
                            InputStream inputStream = null;
                            try {
                                inputStream = openAssetStream(assetPath);
                                return new BufferedReader(new InputStreamReader(inputStream));
                            } catch (Throwable e) {
                                Closeables.closeQuietly(inputStream);
                                throw Unchecked.asRuntime(e);
                            }
                        };
                    }
                    // Parsing runs lazily in a Single, and the reader is closed by the
                    // try-with-resources even when Gson throws.
                    return Single.fromCallable(() -> {
                                final ProductMappingResponse response;
                                try (Reader reader = readerCallable.call()) {
                                    response = GsonBaseResponse.GSON.fromJson(reader, ProductMappingResponse.class);
                                }
                                Log.info("ContentPreloader", "Feature type \"" + type + "\" mapping file preloaded.");
                                // A null response from Gson makes getResult throw, which the
                                // handler below turns into a skipped type.
                                return Pair.create(type, response.getResult());
                            })
                            .toObservable()
                            .onErrorResumeNext(e -> {
                                // A failed type contributes nothing to the list, and the remaining
                                // types are still collected.
                                Log.e("ContentPreloader", "Preload mapping table failed. type=" + type);
                                return Observable.empty();
                            });
                }) //
                .toList() //
                .doOnSuccess(ProductMappingUtility.productMappingConsumer) //
                .ignoreElement();
    }

    /**
     * Gson model of the fun sticker metadata.json. The emptyList initializer keeps templates
     * non-null when the key is absent from the JSON.
     */
    @Gsonlizable
    static final class FunStickerMetadata {

        final List<Template> templates = Collections.emptyList();

        @Gsonlizable
        static final class Template {

            /**
             * Read from the JSON. It is both the database id and the name of the template's sub
             * folder.
             */
            final String guid;
            /**
             * Used only as the zip file name inside the guid folder.
             */
            final String downloadURL;

            /**
             * The defaults hold empty values for absent JSON fields. Templates with an empty guid
             * are filtered out.
             */
            Template() {
                guid = "";
                downloadURL = "";
            }

        }

    }

    /**
     * Completable.using takes the start time as its resource, and the disposer logs the elapsed
     * time when the chain terminates or is disposed.
     */
    @Keep
    Completable preload() {
        // Runs the stages strictly in sequence: ID system components first, then fun stickers,
        // SKUs, looks and mapping tables. Each stage swallows its own errors, so a failing stage
        // never stops the ones after it. The elapsed time is logged in milliseconds; for example,
        // 2,500,000,000 ns / 1,000,000 = 2500 ms.
        return Completable.using(System::nanoTime,
                startTime -> preloadIdSystemContents().andThen(preloadFunStickerContents()).andThen(preloadSkus())
                        .andThen(preloadLooks()).andThen(preloadMappingTables()),
                startTime -> Log.info("ContentPreloader", "preload total time=" + (System.nanoTime() - startTime) / 1000000L + " ms"));
    }

    /**
     * Performs the same copy, download and insert steps as the per-item body in preloadLooks.
     * copyFileFromFolder can throw before any Single exists, so preloadLook wraps this call in
     * Single.defer.
     */
    final Single<File> copyAndDownloadLook(MakeupItem makeup) throws IOException {
        Log.info("ContentPreloader", "[preloadLook] id=" + makeup.getGuid());
        final String fileName = getFileName(makeup.getDownloadUrl());
        final String destPath = DownloadFolderHelper.getDownloadFolderPath(makeup) + "/" + fileName;
        copyFileFromFolder(lookPath + makeup.getGuid() + "/", fileName, destPath);
        final File file = new File(destPath);
        return LookDownloadFactory.newDownloadTaskFromFile(makeup, file).setIds(preloadedIds).build().observe()
                .map(report -> {
                    MakeupItemDao.insert(YMKDatabase.getWritableDatabase2(), makeup.getMkId(), makeup);
                    return file;
                })
                .doOnError(e -> {
                    // On failure the guid is dropped from preloadedIds, as in the inline chain.
                    if (!"Look".equalsIgnoreCase(makeup.getGuid())) {
                        preloadedIds.remove(makeup.getGuid());
                    }
                });
    }

    /**
     * Deletes the copied download file and saves the look's version for the next version
     * comparison.
     */
    static MakeupItem finishLook(MakeupItem makeup, File file) {
        FileUtils.deleteRecursive(file);
        LookHandler.saveLastModified(makeup);
        return makeup;
    }

    /**
     * Reports the failure wrapped in ContentIssueException and emits the item, so a sequence using
     * it keeps going.
     */
    final Single<MakeupItem> onLookFailed(MakeupItem makeup, Throwable e) {
        Log.errorWithThrowable("ContentPreloader", "[preloadLook] failed, id=" + makeup.getGuid(), e);
        callback.addPreloadError(makeup.getGuid(), new ContentIssueException(e));
        return Single.just(makeup);
    }

    /**
     * Chains copyAndDownloadLook, finishLook and onLookFailed. defer turns the IOException thrown
     * during the copy into onError, so onLookFailed handles it.
     */
    final Single<MakeupItem> preloadLook(MakeupItem makeup) {
        return Single.defer(() -> copyAndDownloadLook(makeup))
                .map(file -> finishLook(makeup, file))
                .onErrorResumeNext(e -> onLookFailed(makeup, e));
    }

    /**
     * Same parsing as the inline Single in preloadMappingTables. The reader is closed by
     * try-with-resources, and a null response makes getResult throw.
     */
    static Pair<String, List<ProductMappingResponse.ProductMapping>> readMapping(Callable<Reader> readerCallable, String type) throws Exception {
        final ProductMappingResponse response;
        try (Reader reader = readerCallable.call()) {
            response = GsonBaseResponse.GSON.fromJson(reader, ProductMappingResponse.class);
        }
        Log.info("ContentPreloader", "Feature type \"" + type + "\" mapping file preloaded.");
        return Pair.create(type, response.getResult());
    }

    /**
     * Same as the local-mode readerCallable. The FileReader is closed if wrapping it fails, and
     * otherwise the caller owns the returned reader.
     */
    static Reader openReader(File file) {
        FileReader reader = null;
        try {
            reader = new FileReader(file);
            return new BufferedReader(reader);
        } catch (Throwable e) {
            Closeables.closeQuietly(reader);
            throw Unchecked.asRuntime(e);
        }
    }

    /**
     * An empty metadata string from readText makes fromJson return null, so this throws before any
     * template is returned.
     */
    final Collection<FunStickerMetadata.Template> readFunStickerTemplates() {
        final String metadataFilePath = funStickerPath + "metadata.json";
        Log.info("ContentPreloader", "[preloadFunStickerContent] read metadataFilePath=" + metadataFilePath);
        final Collection<FunStickerMetadata.Template> templates = GsonHelper.gson.fromJson(readText(metadataFilePath), FunStickerMetadata.class).templates;
        Log.info("ContentPreloader", "[preloadFunStickerContent] parse templates, size=" + templates.size());
        return templates;
    }

    /**
     * Filter predicate with a side effect: installed guids are added to preloadedIds and then
     * excluded.
     */
    final boolean needsFunSticker(FunStickerMetadata.Template template) {
        final String guid = template.guid;
        if (!IdSystemInfoDao.getById(YMKDatabase.getReadableDatabase2(), guid).isPresent()) {
            return true;
        }
        preloadedIds.add(guid);
        Log.info("ContentPreloader", "[preloadFunStickerContent] pass already in database component, id=" + guid);
        return false;
    }

    /**
     * Unzips, checks support and inserts the IdSystemInfo row in that order. The guid enters
     * preloadedIds only after the insert.
     */
    final String preloadFunSticker(String guid, FunStickerMetadata.Template template, File folder) throws IOException {
        Log.info("ContentPreloader", "[preloadFunStickerContent] copy component id=" + guid);
        unzipFile(IO.withTrailingSlash(funStickerPath) + IO.withTrailingSlash(guid) + template.downloadURL, folder);
        final FunStickerTemplate funStickerTemplate = PanelDataCenter.queryFunStickerTemplateByGuid(guid, false);
        if (!funStickerTemplate.isSupported()) {
            throw new FunStickerNotSupportedException("SDK supports version 5 but template \"" + guid + "\" is version "
                    + funStickerTemplate.getVersion());
        }
        final SQLiteDatabase database = YMKDatabase.getWritableDatabase2();
        DbUtility.runInTransaction(database, () -> IdSystemInfoDao.insert(database, new IdSystemInfo(guid)));
        preloadedIds.add(guid);
        return guid;
    }

    /**
     * Deletes the unzipped folder, then reports FunStickerNotSupportedException as is and wraps
     * any other error in ContentIssueException.
     */
    final Single<String> onFunStickerFailed(File folder, String guid, Throwable e) {
        FileUtils.deleteRecursive(folder);
        Log.errorWithThrowable("ContentPreloader", "preload fun sticker content failed, id=" + guid, e);
        callback.addPreloadError(guid, e instanceof FunStickerNotSupportedException ? e : new ContentIssueException(e));
        return Single.just(guid);
    }

    /**
     * The folder is resolved once, so the work and the cleanup refer to the same directory.
     */
    final Single<String> preloadFunStickerTemplate(FunStickerMetadata.Template template) {
        final String guid = template.guid;
        final File folder = IdSystemDataHelper.getFolder(guid);
        return Single.fromCallable(() -> preloadFunSticker(guid, template, folder))
                .onErrorResumeNext(e -> onFunStickerFailed(folder, guid, e));
    }

    /**
     * Reports the failed component and emits its id, matching the inline handler in
     * preloadIdSystemContents.
     */
    final Single<String> onIdSystemFailed(String id, Throwable e) {
        Log.errorWithThrowable("ContentPreloader", "preload ID system content failed, id=" + id, e);
        callback.addPreloadError(id, new ContentIssueException(e));
        return Single.just(id);
    }

    /**
     * Accepts makeupVer from 1.0 to TemplateHelper.MAKEUP_VERSION inclusive. For example, 0.5 is
     * rejected and reported as LookNotSupportedException.
     */
    final boolean isSupportedLook(LookVersions.LookVersion version) {
        if (Float.compare(version.makeupVer, 1.0F) >= 0 && Float.compare(TemplateHelper.MAKEUP_VERSION, version.makeupVer) >= 0) {
            return true;
        }
        final String message = "id=" + version.guid + " makeupVer is " + version.makeupVer + ", it's out of version, current is "
                + TemplateHelper.MAKEUP_VERSION;
        Log.e("ContentPreloader", "[preloadLook] " + message);
        callback.addPreloadError(version.guid, new LookNotSupportedException(message));
        return false;
    }

    /**
     * Reads and parses LOOK_info.json eagerly when called, not at subscription. A read failure
     * gives "" and then a null versions object.
     */
    final Observable<LookVersions.LookVersion> readLookVersions() {
        final String versionFilePath = lookPath + "LOOK_info.json";
        Log.info("ContentPreloader", "[preloadLook] read versionFilePath=" + versionFilePath);
        final LookVersions versions = GsonHelper.gson.fromJson(readText(versionFilePath), LookVersions.class);
        Log.info("ContentPreloader", "[preloadLook] check versions, size=" + versions.looks.size());
        return Observable.fromIterable(versions.looks);
    }

    /**
     * Filter predicate that reports metadata items whose guid has no accepted version entry.
     */
    final boolean isListedLook(Set<String> lookIds, MakeupItem item) {
        if (lookIds.contains(item.getGuid())) {
            return true;
        }
        final String message = "id=" + item.getGuid() + " only define in file metadata.json, also has to define in LOOK_info.json correctly!";
        Log.e("ContentPreloader", "[preloadLook] " + message);
        callback.addPreloadError(item.getGuid(), new ContentIssueException(message));
        return false;
    }

    /**
     * Reports version ids with no metadata item, then collects the listed items by guid, with
     * later duplicates replacing earlier ones.
     */
    final Single<HashMap<String, MakeupItem>> readLookMetadata(Set<String> lookIds) throws Exception {
        final String metadataFilePath = lookPath + "metadata.json";
        Log.info("ContentPreloader", "[preloadLook] read metadataFilePath=" + metadataFilePath);
        final JsonStringResult metadata = new JsonStringResult(readText(metadataFilePath));
        final Set<String> metadataIds = FluentIterable.from(metadata.getItems()).transform(item -> Objects.requireNonNull(item).getGuid()).toSet();
        for (final String lookId : lookIds) {
            if (!metadataIds.contains(lookId)) {
                final String message = "id=" + lookId + " only define in file LOOK_info.json, also has to define in metadata.json!";
                Log.e("ContentPreloader", "[preloadLook] " + message);
                callback.addPreloadError(lookId, new ContentIssueException(message));
            }
        }
        return Observable.fromIterable(metadata.getItems())
                .filter(item -> isListedLook(lookIds, item))
                .collect(HashMap<String, MakeupItem>::new, (map, item) -> map.put(item.getGuid(), item));
    }

    /**
     * Same split as the inline preloadLooks step, but without the skip and size logs. Reference
     * elements are marked available and queued only when absent from the database, and newer looks
     * are queued after them.
     */
    final Observable<MakeupItem> collectLooksToPreload(Map<String, MakeupItem> map) {
        final List<MakeupItem> referenceElements = new ArrayList<>();
        final List<MakeupItem> looks = new ArrayList<>();
        for (final MakeupItem item : map.values()) {
            if (!"Look".equalsIgnoreCase(item.getType()) && !"NailLook".equalsIgnoreCase(item.getType())) {
                preloadedIds.add(item.getGuid());
                if (MakeupItemDao.getByExtId(YMKDatabase.getReadableDatabase2(), item.getGuid()) == null) {
                    referenceElements.add(item);
                }
                continue;
            }
            if (!isReferenceElementIntegrity(item.getReferenceItems(), map)) {
                final String message = "preload failed, lack of reference_element, id=" + item.getGuid();
                Log.e("ContentPreloader", message);
                callback.addPreloadError(item.getGuid(), new ContentIssueException(message));
                continue;
            }
            if (item.getVersion() > LookHandler.getLastModified(item)) {
                CacheCleaner.deleteById(item.getGuid(), true);
                looks.add(item);
            }
        }
        final Collection<MakeupItem> items = new ArrayList<>(referenceElements);
        items.addAll(looks);
        return Observable.fromIterable(items);
    }

    /**
     * Wraps preloadSkuByProtocolMethod so that any error becomes a callback report and the SKU is
     * still emitted.
     */
    final Single<SkuRecord> preloadSku(SkuRecord sku) {
        Log.info("ContentPreloader", "[preloadSku] preload the new SKU, id=" + sku.getSkuGuid());
        return preloadSkuByProtocolMethod(sku).onErrorResumeNext(e -> onSkuFailed(sku, e));
    }

    /**
     * Wraps the error in ContentIssueException before reporting it under the SKU guid.
     */
    final Single<SkuRecord> onSkuFailed(SkuRecord sku, Throwable e) {
        Log.errorWithThrowable("ContentPreloader", "[preloadSku] failed, id=" + sku.getSkuGuid(), e);
        callback.addPreloadError(sku.getSkuGuid(), new ContentIssueException(e));
        return Single.just(sku);
    }

    /**
     * Returns true only when the id is in neither the pattern table nor the texture table.
     * Otherwise it records the id in preloadedIds and returns false.
     */
    final boolean needsIdSystemContent(String id) {
        final SQLiteDatabase database = YMKDatabase.getReadableDatabase2();
        if (PatternInfoDao.getById(database, id) == null && TextureDao.getByGuid(database, id) == null) {
            return true;
        }
        preloadedIds.add(id);
        Log.info("ContentPreloader", "[preloadIdSystemContent] pass already in database component, id=" + id);
        return false;
    }

    /**
     * Same cross-check and version filter as the defer block in preloadSkus, run eagerly when
     * called. Mismatched guids are reported, and the in-range SKUs are returned in sortSkus order.
     */
    final Observable<SkuRecord> readSkus() throws Exception {
        final String versionFilePath = skuPath + "SKU_info.json";
        Log.info("ContentPreloader", "[preloadSku] read versionFilePath=" + versionFilePath);
        final String versionJson = readText(versionFilePath);
        final SkuVersions versions = GsonHelper.gson.fromJson(versionJson, SkuVersions.class);
        Log.info("ContentPreloader", "[preloadSku] check versions, size=" + versions.skus.size());
        final String metadataFilePath = skuPath + "metadata.json";
        Log.info("ContentPreloader", "[preloadSku] read metadataFilePath=" + metadataFilePath);
        final String metadataJson = readText(metadataFilePath);
        final SkusByGuidResponse metadata = new SkusByGuidResponse(metadataJson);
        final Collection<SkuRecord> skus = metadata.getSkus();
        final List<String> skuIds = FluentIterable.from(skus).transform(sku -> Objects.requireNonNull(sku).getSkuGuid()).toList();
        final Map<String, SkuVersions.SkuVersion> versionMap = new HashMap<>();
        for (final SkuVersions.SkuVersion version : versions.skus) {
            versionMap.put(version.guid, version);
            if (!skuIds.contains(version.guid)) {
                final String message = "sku id=" + version.guid
                        + " only define in file SKU_info.json, also has to define in metadata.json!";
                Log.e("ContentPreloader", "[preloadSku] " + message);
                callback.addPreloadError(version.guid, new ContentIssueException(message));
            }
        }
        final List<SkuRecord> validSkus = new ArrayList<>();
        for (final SkuRecord sku : skus) {
            final SkuVersions.SkuVersion version = versionMap.get(sku.getSkuGuid());
            if (version == null) {
                final String message = "sku id=" + sku.getSkuGuid()
                        + " only define in file metadata.json, also has to define in SKU_info.json correctly!";
                Log.e("ContentPreloader", "[preloadSku] " + message);
                callback.addPreloadError(sku.getSkuGuid(), new ContentIssueException(message));
                continue;
            }
            if (Float.compare(version.makeupVer, 1.0F) >= 0
                    && Float.compare(SkuBeautyMode.FeatureType.getSupportedMakeupVersion(sku.getType()), version.makeupVer) >= 0
                    && Float.compare(version.skuFormatVer, 1.0F) >= 0 && Float.compare(4.0F, version.skuFormatVer) >= 0) {
                validSkus.add(sku);
            }
        }
        Log.info("ContentPreloader",
                "[preloadSku] preload metadata size=" + metadata.getSkus().size() + ", after version filter size=" + validSkus.size());
        return Observable.fromIterable(ApplyEffectUtility.sortSkus(validSkus));
    }
}
