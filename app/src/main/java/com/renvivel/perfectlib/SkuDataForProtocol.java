/*
 * Gathers the metadata of a batch of SKUs in memory and works out what must be downloaded before
 * they can be used. collectData walks each SKU's products and turns palettes, patterns and colors
 * into parse contexts. It also registers DownloadComponents (IDC records, content ZIPs, IDC file
 * sets and images) and keeps two-way maps between SKU IDs and component IDs. During the download
 * phase, releaseComponent reports which SKUs have no pending components left, and removeSkusOf
 * drops the SKUs tied to a component. insertToDb then writes SKUs, palettes, pattern rows and
 * image rows inside one runInTransaction call. The IdSystemFiles and Image callbacks write back
 * into palettesBySku and imageBuilders, so insertToDb picks up their results, and one lock object
 * guards the maps in collectData and in every instance method.
 */
package com.renvivel.perfectlib;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.common.debug.PerformanceCounter;
import com.renvivel.common.io.IO;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.DownloadHandle;
import com.renvivel.common.network.DownloadKey;
import com.renvivel.common.network.DownloadTaskHelper;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.exceptions.ContentIssueException;
import com.renvivel.common.downloader.UnzipHelper;
import com.renvivel.common.network.DownloadReport;
import com.renvivel.perfectlib.exceptions.IdSystemDataNotFoundException;
import com.renvivel.perfectlib.ph.template.TemplateConverter;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.core.database.ymk.downloadimage.DownloadImageDao;
import com.renvivel.perfectlib.core.database.ymk.downloadimage.DownloadImageInfo;
import com.renvivel.perfectlib.core.database.ymk.idsystem.IdSystemInfoDao;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuDbHelper;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord.ProductRecord;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord.SkuExtras;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord.SkuExtras.EyewearInfo;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.ComponentMap;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.DownloadTaskSpec;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdSystemDataHelper;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.ImageUrlResolver;
import com.renvivel.perfectlib.ph.kernelctrl.sku.RoomXmlParser;
import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuDownloader;
import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuDownloads;
import com.renvivel.perfectlib.ph.template.BeautyModeChecks;
import com.renvivel.perfectlib.ph.template.FeatureTypeHelper;
import com.renvivel.perfectlib.ph.template.IdSystemInfo;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ph.template.TemplateHelper.IdRecord;
import com.renvivel.perfectlib.ph.template.TemplateSkuResolver.SkuList;
import com.renvivel.perfectlib.ph.template.TemplateSkuResolver.SkuTemplate;
import com.renvivel.perfectlib.ph.template.TemplateSkuResolver.TemplateImage;
import com.renvivel.perfectlib.ph.template.idc.MakeupItemTemplate;
import com.renvivel.perfectlib.ph.template.idc.PaletteTemplate;
import com.renvivel.perfectlib.ph.template.idc.TemplateColor;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkRequestFactories;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.download.DownloadStateMonitors;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.DownloadPriority;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.NetworkTaskManagerHolder;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;
import com.renvivel.thirdparty.com.google.common.collect.ArrayListMultimap;
import com.renvivel.thirdparty.com.google.common.collect.HashMultimap;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableSet;
import com.renvivel.thirdparty.com.google.common.collect.Multimap;
import com.renvivel.thirdparty.com.google.common.collect.SetMultimap;
import com.renvivel.thirdparty.com.google.common.collect.Sets;
import com.renvivel.thirdparty.com.google.common.io.Files;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/*
 * Collects the metadata of SKUs and the components that have to be downloaded for them.
 * */
final class SkuDataForProtocol {

    /**
     * Callback for eyewear frame thumbnails in buildImageInfoBuilders; it gets the frame path and
     * the local destination path, and the file size is read from the destination right after it
     * returns, so it is expected to have written the file there.
     */
    @FunctionalInterface
    public interface ExtraInfoImageProcessor {
        void process(@NonNull String key, @NonNull String destinationFilePath);
    }

    /**
     * Kind reported by a component: IDC for IdSystem and IdSystemContentZip, IDC_FILES for
     * IdSystemFiles, IMAGE for Image.
     */
    public enum DownloadType {
        IDC,
        IMAGE,
        IDC_FILES
    }

    /**
     * One unit of work whose completion SKUs wait on; getId is the key used in componentsBySku and
     * skusByComponent, so two components with the same ID release the same SKUs.
     */
    public interface DownloadComponent {

        String getId();

        DownloadType getType();

        /**
         * Returns a Completable that downloads this component.
         */
        Completable download(@NonNull String id, @NonNull NetworkTaskManager.TaskPriority priority, @NonNull DownloadTaskCancelable cancelable);

        String getName();
    }

    /**
     * Component for a single IDC record from a palette or pattern; its ID is the record's ID.
     */
    public static class IdSystem implements DownloadComponent {

        final IdRecord paletteItem;

        IdSystem(@NonNull IdRecord paletteItem) {
            this.paletteItem = paletteItem;
        }

        @Override
        public String getId() {
            return paletteItem.getId();
        }

        @Override
        public DownloadType getType() {
            return DownloadType.IDC;
        }

        @Override
        public Completable download(@NonNull String handleId, @NonNull NetworkTaskManager.TaskPriority priority, @NonNull DownloadTaskCancelable cancelable) {
            // Passes the one record as a singleton set to the shared IDC helper and keeps only
            // completion or error from the resulting Single.
            return IdSystemDataHelper.getDownloadIdSystemSingle(Collections.singleton(paletteItem), handleId, priority, cancelable).ignoreElement();
        }

        @Override
        public String getName() {
            return "IDC";
        }
    }

    /**
     * Component for a pattern whose content is fetched as a ZIP; its ID is the pattern GUID, and
     * collectPatterns uses contentZipGuids so that each GUID gets one instance.
     */
    public static class IdSystemContentZip implements DownloadComponent {

        final String patternGuid;

        IdSystemContentZip(@NonNull String patternGuid) {
            this.patternGuid = patternGuid;
        }

        @Override
        public String getId() {
            return patternGuid;
        }

        @Override
        public DownloadType getType() {
            return DownloadType.IDC;
        }

        @Override
        public Completable download(@NonNull String handleId, @NonNull NetworkTaskManager.TaskPriority priority, @NonNull DownloadTaskCancelable cancelable) {
            // Three chained steps: query the template service for the pattern, download its ZIP,
            // then unzip, parse and save it; an exception thrown in any step ends the Completable
            // with that error.
            return new NetworkRequestFactories.TemplateFactory(Collections.singletonList(patternGuid))
                    .build()
                    .map(result -> {
                        List<MakeupItemTemplate> patterns = result.getPatterns();
                        // An empty pattern list or a pattern without attr_itemZIP are both
                        // reported as IdSystemDataNotFoundException, and only the first returned
                        // pattern is used.
                        if (patterns.isEmpty()) {
                            throw new IdSystemDataNotFoundException("Can't find pattern '" + patternGuid + "'");
                        }
                        MakeupItemTemplate pattern = patterns.get(0);
                        if (TextUtils.isEmpty(pattern.attr_itemZIP)) {
                            throw new IdSystemDataNotFoundException("No content ZIP in pattern '" + patternGuid + "'");
                        }
                        return pattern.attr_itemZIP;
                    })
                    .flatMap(zipUrl -> {
                        File folder = new File(DownloadFolderHelper.getInplaceDir());
                        // The result of mkdirs is ignored; the isDirectory check covers both a new
                        // folder and one that already existed.
                        folder.mkdirs();
                        if (!folder.isDirectory()) {
                            throw new IOException("Unable to create directories of " + folder);
                        }
                        // The file is keyed by the pattern GUID and written to <inplace
                        // dir>/<GUID>; the handle is passed to the cancelable so that cancelling
                        // the task can stop this download.
                        DownloadHandle handle = new DownloadTaskHelper.FileDownloader()
                                .setUri(NetworkManager.getHeDomainUri(zipUrl))
                                .setKey(DownloadKey.Guid.of(patternGuid))
                                .setStateMonitor(DownloadStateMonitors.noOpMonitor)
                                .setPriority(priority)
                                .setFile(new File(DownloadFolderHelper.getInplaceDir(), patternGuid))
                                .start(NetworkTaskManagerHolder.getNetworkTaskManager());
                        cancelable.addDownloadHandles(Collections.singletonList(handle));
                        return handle.observe();
                    })
                    .flatMapCompletable(report -> {
                        // The ZIP is unpacked into a sibling folder <GUID>_content, and
                        // makeup_template.xml is expected at its top level.
                        File contentFolder = new File(DownloadFolderHelper.getInplaceDir(), patternGuid + "_content");
                        UnzipHelper.unzip(report.getFile(), contentFolder);
                        TemplateHelper.ParseContext context = TemplateHelper.parseTemplate(
                                contentFolder.getAbsolutePath(), "makeup_template.xml",
                                YMKPrimitiveData.SourceType.DOWNLOAD);
                        // The template save and the IdSystemInfo row for the GUID share one
                        // runInTransaction call.
                        DbUtility.runInTransaction(YMKDatabase.getWritableDatabase2(), () -> {
                            TemplateHelper.save(context);
                            IdSystemInfoDao.insert(YMKDatabase.getWritableDatabase2(), new IdSystemInfo(patternGuid));
                        });
                        return Completable.complete();
                    });
        }

        @Override
        public String getName() {
            return "IDC_CONTENT_ZIP";
        }

        /**
         * Same lookup as the map step in download: it returns the first pattern's ZIP URL or
         * throws IdSystemDataNotFoundException.
         */
        final String zipUrlOf(TemplateConverter.TemplateResponse result) throws IdSystemDataNotFoundException {
            List<MakeupItemTemplate> patterns = result.getPatterns();
            if (patterns.isEmpty()) {
                throw new IdSystemDataNotFoundException("Can't find pattern '" + patternGuid + "'");
            }
            MakeupItemTemplate pattern = patterns.get(0);
            if (TextUtils.isEmpty(pattern.attr_itemZIP)) {
                throw new IdSystemDataNotFoundException("No content ZIP in pattern '" + patternGuid + "'");
            }
            return pattern.attr_itemZIP;
        }

        /**
         * Same steps as the flatMap stage in download, except that the folder check and the
         * download start happen at call time instead of at subscription.
         */
        final Single<DownloadReport.CompleteReport> startDownload(NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable, String zipUrl) throws IOException {
            File folder = new File(DownloadFolderHelper.getInplaceDir());
            folder.mkdirs();
            if (!folder.isDirectory()) {
                throw new IOException("Unable to create directories of " + folder);
            }
            DownloadHandle handle = new DownloadTaskHelper.FileDownloader()
                    .setUri(NetworkManager.getHeDomainUri(zipUrl))
                    .setKey(DownloadKey.Guid.of(patternGuid))
                    .setStateMonitor(DownloadStateMonitors.noOpMonitor)
                    .setPriority(priority)
                    .setFile(new File(DownloadFolderHelper.getInplaceDir(), patternGuid))
                    .start(NetworkTaskManagerHolder.getNetworkTaskManager());
            cancelable.addDownloadHandles(Collections.singletonList(handle));
            return handle.observe();
        }

        /**
         * Unzips, parses and saves when it is called, not when the returned Completable is
         * subscribed; the Completable it returns is already complete.
         */
        final Completable saveContent(DownloadReport.CompleteReport report) {
            File contentFolder = new File(DownloadFolderHelper.getInplaceDir(), patternGuid + "_content");
            UnzipHelper.unzip(report.getFile(), contentFolder);
            TemplateHelper.ParseContext context = TemplateHelper.parseTemplate(
                    contentFolder.getAbsolutePath(), "makeup_template.xml",
                    YMKPrimitiveData.SourceType.DOWNLOAD);
            DbUtility.runInTransaction(YMKDatabase.getWritableDatabase2(), () -> save(context));
            return Completable.complete();
        }

        /**
         * Saves the parsed template and records the pattern GUID in IdSystemInfo; saveContent runs
         * it inside a transaction.
         */
        final void save(TemplateHelper.ParseContext context) {
            TemplateHelper.save(context);
            IdSystemInfoDao.insert(YMKDatabase.getWritableDatabase2(), new IdSystemInfo(patternGuid));
        }
    }

    /**
     * Component for the individual resource files of one beauty-mode pattern; its ID is the
     * pattern GUID, and onComplete rebuilds the pattern palette once every file is present.
     */
    public static class IdSystemFiles implements DownloadComponent {

        final String guid;
        final Collection<DownloadTaskSpec> tasks;
        final Action onComplete;

        IdSystemFiles(@NonNull String guid, @NonNull Collection<DownloadTaskSpec> tasks, @NonNull Action onComplete) {
            this.guid = guid;
            this.tasks = tasks;
            this.onComplete = onComplete;
        }

        @Override
        public String getId() {
            return guid;
        }

        @Override
        public DownloadType getType() {
            return DownloadType.IDC_FILES;
        }

        @Override
        public Completable download(@NonNull String handleId, @NonNull NetworkTaskManager.TaskPriority priority, @NonNull DownloadTaskCancelable cancelable) {
            // Every task spec becomes its own downloader; flatMapSingle subscribes to them all
            // together, and ignoreElements waits for all of them. onComplete runs only if every
            // download succeeds, and it runs at once for an empty task collection. The first error
            // fails the whole Completable, and onComplete is then skipped.
            return Observable.fromIterable(tasks).flatMapSingle(task -> DownloadTaskSpec.createDownloader(guid, task, priority)
                    .start(NetworkTaskManagerHolder.getNetworkTaskManager()).observe()).ignoreElements().doOnComplete(onComplete);
        }

        @Override
        public String getName() {
            return "IDC files";
        }
    }

    /**
     * Component for one image; onDownloaded receives the file that was fetched.
     */
    public static class Image implements DownloadComponent {

        final ImageUrlResolver.DownloadRequest imageSource;
        final Consumer<File> onDownloaded;

        Image(@NonNull ImageUrlResolver.DownloadRequest source, @NonNull Consumer<File> onDownloaded) {
            this.imageSource = source;
            this.onDownloaded = onDownloaded;
        }

        @Override
        public String getId() {
            return imageSource.getUrl();
        }

        @Override
        public DownloadType getType() {
            return DownloadType.IMAGE;
        }

        @Override
        public Completable download(@NonNull String handleId, @NonNull NetworkTaskManager.TaskPriority priority, @NonNull DownloadTaskCancelable cancelable) {
            // Single.fromObservable expects exactly one emission from the resolver; the first file
            // of that list goes to onDownloaded.
            return Single.fromObservable(ImageUrlResolver.downloadImages(Collections.singleton(imageSource), priority, cancelable))
                    .map(files -> files.get(0))
                    .doOnSuccess(onDownloaded)
                    .ignoreElement();
        }

        @Override
        public String getName() {
            return "image";
        }
    }

    /**
     * Timing only; it measures how long collectData takes.
     */
    private static final PerformanceCounter collectDataCounter = PerformanceCounter.createInMillis(false, "SkuDataForProtocol::collectData");

    /**
     * Guards the maps below in collectData and in every instance method.
     */
    private final Object lock = new Object();

    /**
     * SKUs that passed collection, by SKU GUID; insertToDb saves exactly these records.
     */
    final Map<String, SkuRecord> skusById = new ConcurrentHashMap<>();
    /**
     * Parse contexts per SKU GUID from palettes, patterns and colors; buildPatternPalette can add
     * more after collection, when IDC files finish.
     */
    final Multimap<String, TemplateHelper.ParseContext> palettesBySku = ArrayListMultimap.create();
    /**
     * Pending component IDs per SKU; with skusByComponent it forms a two-way index, and both sides
     * are always filled together.
     */
    private final SetMultimap<String/*SKU ID*/, String/*DownloadComponent ID*/> componentsBySku = HashMultimap.create();
    private final SetMultimap<String/*DownloadComponent ID*/, String/*SKU ID*/> skusByComponent = HashMultimap.create();
    /**
     * Pattern or IDC ID to SKU GUIDs; insertToDb writes one IdSystemInfo row per pair.
     */
    final Multimap<String/*pattern ID*/, String/*SKU ID*/> skusByPattern = HashMultimap.create();
    /**
     * Set backed by a concurrent map, so membership follows equals; none of the component classes
     * override it, so each object counts as its own entry.
     */
    private final Set<DownloadComponent> componentSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
    final Set<DownloadComponent> components = Collections.unmodifiableSet(componentSet);

    /**
     * Image row builders keyed by image URL or path; several SKUs can share a key, and all their
     * builders are filled when that image arrives.
     */
    final Multimap<String, DownloadImageInfo.Builder> imageBuilders = ArrayListMultimap.create();

    /**
     * Pattern GUIDs that already have an IdSystemContentZip in componentSet.
     */
    private final Set<String> contentZipGuids = Sets.newHashSet();
    /**
     * SKUs already returned by releaseComponent, so that none is reported twice.
     */
    private final Collection<String> releasedSkus = new HashSet<>();


    /**
     * Stores the file's absolute path and size on every builder under the key, for all SKUs that
     * share that image.
     */
    static void setImageFile(SkuDataForProtocol protocol, String guid, File file) {
        for (DownloadImageInfo.Builder builder : protocol.imageBuilders.get(guid)) {
            builder.setFilePath(file.getAbsolutePath()).setFileSize(file.length());
        }
    }

    @NonNull
    private static Image createImage(SkuDataForProtocol protocol, @NonNull String guid) {
        // The callback looks builders up by key when it runs, so builders added for later SKUs
        // with the same key are filled too.
        ImageUrlResolver.DownloadRequest request = new ImageUrlResolver.DownloadRequest(guid);
        return new Image(request, f -> {
            for (DownloadImageInfo.Builder builder : protocol.imageBuilders.get(guid)) {
                builder.setFilePath(f.getAbsolutePath()).setFileSize(f.length());
            }
        });
    }

    /**
     * Plain collection: images come only from download, and there is no extra-info processing.
     */
    static SkuDataForProtocol create(@NonNull Iterable<SkuRecord> skus, @NonNull Configuration.ImageSource imageSource) {
        return collectData(skus, imageSource, null, null);
    }

    /**
     * As create, but room images can be copied from sourceRoomFolder, and eyewear frames are
     * passed to the processor.
     */
    static SkuDataForProtocol createWithExtraInfo(@NonNull Iterable<SkuRecord> skus, @NonNull Configuration.ImageSource imageSource, @Nullable String sourceRoomFolder, @Nullable ExtraInfoImageProcessor extraInfoImageProcessor) {
        return collectData(skus, imageSource, sourceRoomFolder, extraInfoImageProcessor);
    }

    private static Multimap<String, DownloadImageInfo.Builder> buildImageInfoBuilders(@NonNull SkuRecord sku, @Nullable String sourceRoom, @Nullable ExtraInfoImageProcessor extraInfoImageProcessor) {
        // A room parser exists only when a source room folder was given; without one, every image
        // with a path is left for download.
        RoomXmlParser roomImageResolver = sourceRoom != null ? new RoomXmlParser(sku, sourceRoom) : null;
        Multimap<String, DownloadImageInfo.Builder> builders = ArrayListMultimap.create();
        for (SkuList roomSku : sku.info.room.skus) {
            for (SkuTemplate skuTemplate : roomSku.sku) {
                for (TemplateImage image : skuTemplate.image) {
                    String path = image.attr_path;

                    // Images without a path are skipped because the path is the map key.
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }

                    DownloadImageInfo.Builder builder = new DownloadImageInfo.Builder()
                        .setUrl(path)
                        .setSkuGuid(sku.getSkuGuid())
                        .setType(DownloadImageDao.DownloadImageType.SKU);

                    // Copy folder's image instead of downloading.
                    if (roomImageResolver != null) {
                        // With a room folder, an unnamed image is skipped entirely and gets no
                        // builder at all.
                        if (image.attr_name == null) {
                            continue;
                        }
                        final String resolvedImagePath;
                        // The image name decides which room file to copy; any other name resolves
                        // to "", which falls through to the plain builder below.
                        switch (image.attr_name) {
                            case "sku_thumbnail":
                                resolvedImagePath = roomImageResolver.getSkuThumbnailPath();
                                break;
                            case "item_thumbnail":
                                resolvedImagePath = roomImageResolver.getItemThumbnailPath(image.attr_item_guid);
                                break;
                            case "menu":
                                resolvedImagePath = roomImageResolver.getMenuPath();
                                break;
                            case "menu_popup_n":
                                resolvedImagePath = roomImageResolver.getMenuPopupPath();
                                break;
                            default:
                                resolvedImagePath = "";
                                break;
                        }
                        if (!TextUtils.isEmpty(resolvedImagePath)) {
                            try {
                                // The copy goes to the same local path a download of this URL
                                // would use, so later lookups by URL find the file.
                                File destinationFile = new File(new ImageUrlResolver.DownloadRequest(path).getLocalPath());

                                Files.copy(new File(resolvedImagePath), destinationFile);
                                builders.put(path, builder
                                    .setFilePath(destinationFile.getAbsolutePath())
                                    .setFileSize(destinationFile.length()));
                                // A successful copy already fills the path and size, so the plain
                                // put below is skipped.
                                continue;
                            } catch (Throwable e) {
                                // On a failed copy the error is logged, and the image falls back
                                // to a builder without a file, as if no room folder were given.
                                Log.error("SkuDataForProtocol", "[getImageInfoBuilders] can't copy image from room folder.", e);
                            }
                        }
                    }

                    // Several images with the same path each add a builder under that key.
                    builders.put(path, builder);
                }
            }
        }
        // Eyewear frame thumbnails are handled after the room images and use the same builder
        // type.
        SkuExtras extras = sku.extraInfo;
        if (extras != null) {
            EyewearInfo eyewearInfo = extras.eyewearInfo;
            if (eyewearInfo != null) {
                for (EyewearInfo.EyewearAttributes.EyewearFrame frame : eyewearInfo.eyewear_attributes.frames) {
                    String framePath = frame.frame_thumbnail;
                    if (TextUtils.isEmpty(framePath)) {
                        continue;
                    }
                    DownloadImageInfo.Builder builder = new DownloadImageInfo.Builder()
                        .setUrl(framePath)
                        .setSkuGuid(sku.getSkuGuid())
                        .setType(DownloadImageDao.DownloadImageType.SKU);

                    // Without a processor the frame builder has no file and is left to download;
                    // with one, File.length reads 0 if the processor wrote no file.
                    if (extraInfoImageProcessor != null) {
                        File destinationFile = new File(new ImageUrlResolver.DownloadRequest(framePath).getLocalPath());
                        extraInfoImageProcessor.process(framePath, destinationFile.getAbsolutePath());

                        builder.setFilePath(destinationFile.getAbsolutePath())
                            .setFileSize(destinationFile.length());
                    }

                    builders.put(framePath, builder);
                }
            }
        }
        return builders;
    }

    @NonNull
    private static Map<String, DownloadTaskSpec> getPatternMaps(@NonNull SkuRecord sku, @NonNull MakeupItemTemplate pattern) {
        Map<String, DownloadTaskSpec> patternMaps = DownloadTaskSpec.collectPatternResources(pattern, DownloadFolderHelper.getDownloadFolderPath(SkuDownloads.createMetadata(sku, SkuDownloads.DownloadType.CONTENT_ZIP)));
        return patternMaps;
    }

    private static void collectImages(SkuDataForProtocol protocol, @NonNull SkuRecord sku, @NonNull Configuration.ImageSource imageSource, @Nullable String sourceRoomFolder, @Nullable ExtraInfoImageProcessor extraInfoImageProcessor) {
        // Only the FILE source turns images into Image components; any other source only records
        // builders for the image rows.
        if (imageSource == Configuration.ImageSource.FILE) {
            collectImagesToFile(protocol, sku, sourceRoomFolder, extraInfoImageProcessor);
        } else {
            for (Map.Entry<String, DownloadImageInfo.Builder> entry : buildImageInfoBuilders(sku, sourceRoomFolder, extraInfoImageProcessor).entries()) {
                protocol.imageBuilders.put(entry.getKey(), entry.getValue());
            }
        }
    }

    private static void collectImagesToFile(SkuDataForProtocol protocol, @NonNull SkuRecord sku, @Nullable String sourceRoomFolder, @Nullable ExtraInfoImageProcessor extraInfoImageProcessor) {
        Multimap<String, DownloadImageInfo.Builder> collectImageBuilders = buildImageInfoBuilders(sku, sourceRoomFolder, extraInfoImageProcessor);

        for (String guid : collectImageBuilders.keySet()) {

            Collection<DownloadImageInfo.Builder> builders = collectImageBuilders.get(guid);
            // Any existing database row for this URL means the image is not downloaded again,
            // though its builders are still recorded.
            List<DownloadImageInfo> dbInfos = DownloadImageDao.INSTANCE.getByUrl(YMKDatabase.getReadableDatabase2(), guid);

            DownloadComponent image = createImage(protocol, guid);
            // Only the first SKU that needs an image registers it; a later SKU with the same key
            // doesn't get it in componentsBySku, yet its builders are still filled by the shared
            // callback.
            if (dbInfos.isEmpty() && !protocol.skusByComponent.containsKey(image.getId())) {
                protocol.componentsBySku.put(sku.getSkuGuid(), image.getId());
                protocol.skusByComponent.put(image.getId(), sku.getSkuGuid());
                protocol.componentSet.add(image);
            }

            protocol.imageBuilders.putAll(guid, builders);
        }
    }

    /**
     * tempInfoFile is used as a directory that holds makeup_template.xml and the mask files it
     * names. The XML gives, for each pattern GUID, the file names of up to six masks, and the
     * product JSON gives the resource key of each mask. Each file is copied to the place its
     * resource would be downloaded to, and then the pattern palette is built.
     */
    public static void collectMakeupTemplate(@NonNull SkuRecord sku, @NonNull SkuDataForProtocol protocol, @NonNull File tempInfoFile) throws IOException {
        Map<String, Map<String, String>> patternMasks = new HashMap<>();
        FileInputStream in = null;
        File makeupTemplate = new File(tempInfoFile, "makeup_template.xml");
        try {
            in = new FileInputStream(makeupTemplate);
            DocumentBuilder docBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = docBuilder.parse(in);
            document.getDocumentElement().normalize();

            // It walks makeup > eye_wear > patterns > pattern and takes the first match at each
            // level; a missing element makes the cast or the call fail, and the catch below
            // rethrows that unchecked.
            Element root = (Element) document.getElementsByTagName("makeup").item(0);
            Element eyeWear = (Element) root.getElementsByTagName("eye_wear").item(0);
            Element patterns = (Element) eyeWear.getElementsByTagName("patterns").item(0);
            NodeList patternNodes = patterns.getElementsByTagName("pattern");

            for (int i = 0; i < patternNodes.getLength(); i++) {
                Element p = (Element) patternNodes.item(i);
                String guid = p.getAttribute("guid");
                // Only the first mask under the first pattern_mask_cube_eyewear of each pattern is
                // read.
                Element patternMaskNode = (Element) p.getElementsByTagName("pattern_mask_cube_eyewear").item(0);
                Element maskNode = (Element) patternMaskNode.getElementsByTagName("mask").item(0);

                // readAttribute keeps only non-empty values, so an absent attribute reads as null
                // from this map.
                Map<String, String> mask = new HashMap<>();
                readAttribute(maskNode, mask, "front_src");
                readAttribute(maskNode, mask, "left_src");
                readAttribute(maskNode, mask, "right_src");
                readAttribute(maskNode, mask, "env_region_src");
                readAttribute(maskNode, mask, "env_map_src");
                readAttribute(maskNode, mask, "env_frame_src");
                patternMasks.put(guid, mask);
            }
        } catch (Throwable e) {
            throw Unchecked.asRuntime(e);
        } finally {
            // The stream is closed on both success and failure; parse errors have already been
            // rethrown as unchecked.
            IO.closeQuietly(in);
        }

        for (ProductRecord product : sku.items) {
            for (MakeupItemTemplate pattern : MoreCollections.nullToEmptyList(product.info.itemContent.patterns)) {
                String spuId = pattern.attr_guid;
                Map<String, DownloadTaskSpec> patternMaps = getPatternMaps(sku, pattern);
                // Each product pattern GUID must appear in the XML; otherwise requireNonNull
                // throws.
                Map<String, String> sourceList = Objects.requireNonNull(patternMasks.get(spuId));
                // The JSON side also takes the first mask entry of the first
                // pattern_mask_cube_eyewear.
                MakeupItemTemplate.JsonAttributes maskEntry = pattern.pattern_mask_cube_eyewear.get(0).getItem(0);
                // For example, a JSON front_src naming resource key K and an XML front_src naming
                // file F copies tempInfoFile/F to the resolved path of K; a JSON value paired with
                // a missing XML value gives a null child name, and the File constructor throws
                // NullPointerException.
                copyMaskSource(tempInfoFile, spuId, maskEntry.getAttr("front_src"), sourceList.get("front_src"), patternMaps);
                copyMaskSource(tempInfoFile, spuId, maskEntry.getAttr("left_src"), sourceList.get("left_src"), patternMaps);
                copyMaskSource(tempInfoFile, spuId, maskEntry.getAttr("right_src"), sourceList.get("right_src"), patternMaps);
                copyMaskSource(tempInfoFile, spuId, maskEntry.getAttr("env_region_src"), sourceList.get("env_region_src"), patternMaps);
                copyMaskSource(tempInfoFile, spuId, maskEntry.getAttr("env_map_src"), sourceList.get("env_map_src"), patternMaps);
                copyMaskSource(tempInfoFile, spuId, maskEntry.getAttr("env_frame_src"), sourceList.get("env_frame_src"), patternMaps);

                // Built after the copies so that the palette refers to resources that are already
                // in place.
                buildPatternPalette(protocol, sku, pattern, patternMaps);
            }
        }
    }

    private static void copyMaskSource(@NonNull File tempInfoFile, @NonNull String spuId, String path, String outputName, Map<String, DownloadTaskSpec> patternComponents) throws IOException {
        // An empty JSON attribute means this mask has no source, and nothing is copied.
        if (!TextUtils.isEmpty(path)) {
            File output = new File(tempInfoFile, outputName);
            // The name comes from the XML, so it is checked against the folder before it is read.
            if (!isInsideFolder(tempInfoFile, output)) {
                throw new IOException("Mask source '" + outputName + "' is outside of " + tempInfoFile);
            }
            Files.copy(output, new File(DownloadTaskSpec.resolvePath(spuId, patternComponents.get(path))));
        }
    }

    /**
     * Canonical paths resolve "..", "." and symbolic links before comparing. The separator suffix
     * stops a sibling such as /a/tmp2 from matching the folder /a/tmp. For example, folder /d/x
     * and file /d/x/../y give /d/y, which does not start with /d/x/, so the result is false; the
     * folder itself also gives false.
     */
    private static boolean isInsideFolder(@NonNull File folder, @NonNull File file) throws IOException {
        String folderPath = folder.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator;
        return filePath.startsWith(prefix);
    }

    private static void readAttribute(Element e, Map<String, String> map, String attrName) {
        // DOM getAttribute returns "" for an absent attribute, so the emptiness check covers both
        // absent and empty values.
        String attr = e.getAttribute(attrName);
        if (!TextUtils.isEmpty(attr)) {
            map.put(attrName, attr);
        }
    }

    /**
     * Returns true if any palette produced parse data, even when all of its IDs are skipped below;
     * each ID that is kept becomes an IdSystem component and an IdSystemInfo row for this SKU.
     */
    private static boolean collectPalettes(SkuDataForProtocol protocol, @NonNull SkuRecord sku, @NonNull ProductRecord product) {
        final String skuId = sku.getSkuGuid();
        boolean collected = false;
        for (PaletteTemplate palette : MoreCollections.nullToEmptyList(product.info.itemContent.palettes)) {
            // A palette with no data for this SKU type is ignored and does not count as collected.
            Optional<TemplateHelper.ParseData> data = palette.toProcessDataForGuid(sku.getType(), YMKPrimitiveData.SourceType.SKU);
            if (!data.isPresent()) {
                continue;
            }
            collected = true;
            TemplateHelper.ParseData paletteData = data.get();
            protocol.palettesBySku.put(skuId, new TemplateHelper.ParseContext(paletteData));
            for (IdRecord paletteItem : paletteData.idRecords.values()) {
                if (isNotBeautyMode(sku) && palette.attr_guid.equals(paletteItem.getId())) {
                    // Outside beauty modes the palette's own ID is not downloaded.
                    continue;
                }
                // All four structures are updated together, so that releaseComponent and
                // insertToDb see the same ID.
                protocol.componentsBySku.put(skuId, paletteItem.getId());
                protocol.skusByComponent.put(paletteItem.getId(), skuId);
                protocol.skusByPattern.put(paletteItem.getId(), skuId);
                protocol.componentSet.add(new IdSystem(paletteItem));
            }
        }
        return collected;
    }

    private static boolean isBeautyMode(@NonNull SkuRecord sku) {
        return BeautyModeChecks.isBeauty(BeautyMode.valueOfSkuFeatureType(sku.getType()));
    }

    /**
     * True if any mask entry's obb path has the extension "obb", in any letter case; for example,
     * "a/b.OBB" matches.
     */
    private static boolean hasObbMask(@NonNull MakeupItemTemplate pattern) {
        for (MakeupItemTemplate.PatternMask mask : pattern.pattern_mask) {
            for (MakeupItemTemplate.MaskEntry maskEntry : mask.mask) {
                if ("obb".equalsIgnoreCase(FileUtils.getExtension(new File(maskEntry.attr_obb_path)))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs under the new object's lock, so the maps are filled before any instance method can read
     * them. A SKU is accepted only if at least one product yields palette, pattern or color data.
     * The first SKU without such data throws ContentIssueException, and the whole result is
     * discarded, including SKUs already processed.
     */
    private static SkuDataForProtocol collectData(@NonNull Iterable<SkuRecord> skus,
        @NonNull Configuration.ImageSource imageSource,
        @Nullable String sourceRoomFolder,
        @Nullable ExtraInfoImageProcessor extraInfoImageProcessor) {
        PerformanceCounter.Tracer tracer = collectDataCounter.newTracer();
        SkuDataForProtocol protocol = new SkuDataForProtocol();

        synchronized (protocol.lock) {
            for (SkuRecord sku : skus) {
                final String skuId = sku.getSkuGuid();
                boolean hasMetadata = false;
                for (ProductRecord product : sku.items) {
                    boolean isProcessed;
                    // Each product's three collectors always run; the OR is written so that no
                    // call is short-circuited.
                    isProcessed = collectPalettes(protocol, sku, product);
                    hasMetadata = hasMetadata || isProcessed;

                    isProcessed = collectPatterns(protocol, sku, product);
                    hasMetadata = hasMetadata || isProcessed;

                    isProcessed = collectColors(protocol, sku, product);
                    hasMetadata = hasMetadata || isProcessed;
                }

                // Images are collected before the metadata check, but a failed SKU throws right
                // after, so its images never reach a returned object.
                collectImages(protocol, sku, imageSource, sourceRoomFolder, extraInfoImageProcessor);

                if (!hasMetadata) {
                    throw new ContentIssueException("Invalid metadata for product ID=" + skuId);
                }

                // Registering metadata for use.
                protocol.skusById.put(skuId, sku);
            }
        }
        tracer.close();

        return protocol;
    }

    /**
     * Builds the pattern's palette with component paths taken from the resource map and adds it to
     * the SKU's contexts. It is called directly by collectMakeupTemplate and as the IdSystemFiles
     * completion action, after its downloads finish. Any failure is rethrown unchecked.
     */
    static void buildPatternPalette(SkuDataForProtocol protocol, @NonNull SkuRecord sku, @NonNull MakeupItemTemplate pattern, Map<String, DownloadTaskSpec> patternComponents) {
        try {
            TemplateHelper.ParseData data = pattern.buildWith(null, YMKPrimitiveData.SourceType.SKU,
                sku.getType(), TemplateHelper.DEFAULT_SCALE, new ComponentMap(patternComponents));

            final String skuId = sku.getSkuGuid();
            protocol.palettesBySku.put(skuId, new TemplateHelper.ParseContext(data));
        } catch (Throwable e) {
            throw Unchecked.asRuntime(e);
        }
    }

    /**
     * Colors add parse contexts only; they never create download components.
     */
    private static boolean collectColors(SkuDataForProtocol protocol, @NonNull SkuRecord sku, @NonNull ProductRecord product) {
        final String skuId = sku.getSkuGuid();
        boolean collected = false;
        for (TemplateColor color : MoreCollections.nullToEmptyList(product.info.itemContent.colors)) {
            Optional<TemplateHelper.ParseData> data = color.createResult(sku.getType(), YMKPrimitiveData.SourceType.SKU);

            if (!data.isPresent()) {
                continue;
            }

            collected = true;
            TemplateHelper.ParseData colorData = data.get();

            protocol.palettesBySku.put(skuId, new TemplateHelper.ParseContext(colorData));
        }
        return collected;
    }

    private static boolean isNotBeautyMode(@NonNull SkuRecord sku) {
        return !isBeautyMode(sku);
    }

    /**
     * Returns whether any pattern yielded data; a thrown error, including a failed checkState, is
     * logged, and the method returns what collected held at that point, so the patterns before it
     * still count.
     */
    private static boolean collectPatterns(SkuDataForProtocol protocol, @NonNull SkuRecord sku, @NonNull ProductRecord product) {
        boolean collected = false;
        final String skuId = sku.getSkuGuid();
        try {
            for (MakeupItemTemplate pattern : MoreCollections.nullToEmptyList(product.info.itemContent.patterns)) {
                TemplateHelper.ParseData data;

                // 3D combination patterns, meaning REAL_3D texture support or a ring, bracelet or
                // watch SKU type, are fetched as a content ZIP rather than built from the product
                // JSON.
                final boolean isCombination3D = YMKPrimitiveData.TextureSupportedMode.parseSet(pattern.attr_texture_supported_mode).contains(YMKPrimitiveData.TextureSupportedMode.REAL_3D);
                final List<SkuBeautyMode.FeatureType> combinationFeatureTypes = ImmutableList.of(SkuBeautyMode.FeatureType.RING, SkuBeautyMode.FeatureType.BRACELET, SkuBeautyMode.FeatureType.WATCH);
                if (isCombination3D || combinationFeatureTypes.contains(FeatureTypeHelper.toFeatureType(sku.getType()))) {
                    final String patternGuid = pattern.attr_patternGuid;
                    Preconditions.checkState(!TextUtils.isEmpty(patternGuid),
                        "patternGuid is empty. productGuid=" + skuId + ", skuGuid=" + pattern.attr_guid);
                    collected = true;

                    // A pattern is added only if filterDownloaded keeps its GUID in its result. It
                    // is recorded in skusByPattern but not in componentsBySku, so releaseComponent
                    // never lists SKUs for a content ZIP.
                    if (!IdSystemDataHelper.filterDownloaded(Collections.singletonList(patternGuid), skuId, -98432)
                        .isEmpty()) {
                        protocol.skusByPattern.put(patternGuid, skuId);

                        // contentZipGuids keeps one IdSystemContentZip per GUID across all SKUs of
                        // the batch.
                        if (!protocol.contentZipGuids.contains(patternGuid)) {
                            protocol.componentSet.add(new IdSystemContentZip(patternGuid));
                            protocol.contentZipGuids.add(patternGuid);
                        }
                    }
                    continue;
                }

                // Every other pattern is built from the JSON; a failure here ends the loop through
                // the catch below.
                data = pattern.buildNew(YMKPrimitiveData.SourceType.SKU, sku.getType(), TemplateHelper.DEFAULT_SCALE);
                collected = true;

                // Beauty-mode patterns without an obb mask have their resource files downloaded
                // individually.
                final boolean hasIdcFile = isBeautyMode(sku) && !hasObbMask(pattern);
                if (hasIdcFile) {
                    Map<String, DownloadTaskSpec> patternComponents = getPatternMaps(sku, pattern);
                    // The action captures the resource map, so the palette built after the
                    // download uses the same resolved paths.
                    DownloadComponent idcFiles = new IdSystemFiles(pattern.attr_guid, patternComponents.values(), () -> buildPatternPalette(protocol, sku, pattern, patternComponents));
                    protocol.componentsBySku.put(skuId, idcFiles.getId());
                    protocol.skusByComponent.put(idcFiles.getId(), skuId);
                    protocol.componentSet.add(idcFiles);
                }

                for (final IdRecord paletteItem : data.idRecords.values()) {
                    if (hasIdcFile && pattern.attr_guid.equals(paletteItem.getId())) {
                        // The pattern itself is downloaded through IdSystemFiles.
                        continue;
                    }
                    // A context is added for each ID that isn't skipped, so one pattern can add
                    // the same data more than once.
                    protocol.palettesBySku.put(skuId, new TemplateHelper.ParseContext(data));
                    protocol.componentsBySku.put(skuId, paletteItem.getId());
                    protocol.skusByComponent.put(paletteItem.getId(), skuId);
                    protocol.skusByPattern.put(paletteItem.getId(), skuId);
                    // Eye contact items are not downloaded through IDC.
                    if (sku.type.equals(SkuBeautyMode.FeatureType.EYE_CONTACT.toString())) {
                        continue;
                    }
                    protocol.componentSet.add(new IdSystem(paletteItem));
                }
            }

            // Product-level pattern GUIDs follow the same content-ZIP path as the 3D patterns
            // above.
            for (String patternGuid : MoreCollections.nullToEmptyList(product.info.pattern)) {

                Preconditions.checkState(!TextUtils.isEmpty(patternGuid),
                    "patternGuid is empty. productGuid=" + skuId + ", skuGuid=" + product.itemGUID);
                collected = true;

                if (!IdSystemDataHelper.filterDownloaded(Collections.singletonList(patternGuid), skuId, -84242)
                    .isEmpty()) {
                    protocol.skusByPattern.put(patternGuid, skuId);

                    if (!protocol.contentZipGuids.contains(patternGuid)) {
                        protocol.componentSet.add(new IdSystemContentZip(patternGuid));
                        protocol.contentZipGuids.add(patternGuid);
                    }
                }
            }
        } catch (Throwable t) {
            Log.error("SkuDataForProtocol", "[collectData] parse pattern failed. skuId=" + skuId, t);
        }

        return collected;
    }

    @Nullable
    SkuRecord getSku(@NonNull String sku) {
        synchronized (lock) {
            return skusById.get(sku);
        }
    }

    /**
     * Get all of SKU without any DownloadComponent
     */
    @NonNull
    List<String> findSkusWithoutComponents() {
        // A SKU with no entry in componentsBySku has nothing to wait for; asMap returns null for
        // an absent key, which counts as empty.
        synchronized (lock) {
            List<String> result = new ArrayList<>();
            Map<String, Collection<String>> map = componentsBySku.asMap();
            for (String sku : skusById.keySet()) {
                Collection<String> components = map.get(sku);
                if (MoreCollections.isCollectionNullOrEmpty(components)) {
                    result.add(sku);
                    Log.info("SkuDataForProtocol", "SKU contains no DownloadComponent. skuGuid=" + sku);
                }
            }
            return result;
        }
    }

    /**
     * Remove the DownloadComponent from skus and returns all of now fully-satisfied SKUs.
     */
    @NonNull
    List<String> releaseComponent(@NonNull DownloadComponent component) {
        // Removes the component ID from every SKU that waits on it and returns the SKUs whose
        // pending set is now empty. For example, SKU A waiting on {c1, c2} gives [] for c1 and [A]
        // for c2. A second call for the same ID returns [], because removeAll has already cleared
        // it.
        synchronized (lock) {
            String id = component.getId();
            List<String> result = new ArrayList<>();

            List<String> skusWithComponent = ImmutableSet.copyOf(MoreCollections.nullToEmptyCollection(skusByComponent.removeAll(id))).asList();

            for (String skuId : skusWithComponent) {
                // Released SKUs are skipped so that each SKU is returned at most once.
                if (releasedSkus.contains(skuId)) {
                    continue;
                }
                // The multimap's get returns a live view, so removing from it updates
                // componentsBySku itself.
                Set<String> skuComponents = componentsBySku.get(skuId);
                skuComponents.remove(id);

                if (skuComponents.isEmpty()) {
                    releasedSkus.add(skuId);
                    result.add(skuId);
                }
            }

            return result;
        }
    }

    @NonNull
    List<String> removeSkusOf(@NonNull DownloadComponent component) {
        synchronized (lock) {
            List<String> result = ImmutableSet.copyOf(MoreCollections.nullToEmptyCollection(skusByComponent.removeAll(component.getId()))).asList();

            for (String guid : result) {
                componentsBySku.removeAll(guid);
                palettesBySku.removeAll(guid);
                skusById.remove(guid);
            }

            return result;
        }
    }

    void insertToDb() {
        PerformanceCounter.Tracer totalTracer = insertToDbTotalCounter.newTracer();

        synchronized (lock) {
            PerformanceCounter.Tracer tracer;

            tracer = insertToDb6Counter.newTracer();
            {
                // All writes share one runInTransaction call, in this order: SKU records and
                // usage, palette contexts, IdSystemInfo rows, then image rows.
                DbUtility.runInTransaction(YMKDatabase.getWritableDatabase2(), () -> {
                    PerformanceCounter.Tracer insertTracer = insertToDb5Counter.newTracer();

                    PerformanceCounter.Tracer skuTracer = insertToDb1Counter.newTracer();
                    for (SkuRecord sku : skusById.values()) {
                        SkuDbHelper.saveSku(YMKDatabase.getWritableDatabase2(), sku);
                        SkuDownloader.recordUsage(sku);
                    }
                    skuTracer.close();

                    PerformanceCounter.Tracer paletteTracer = insertToDb2Counter.newTracer();
                    for (TemplateHelper.ParseContext context : palettesBySku.values()) {
                        TemplateHelper.save(context);
                    }
                    paletteTracer.close();

                    PerformanceCounter.Tracer patternTracer = insertToDb3Counter.newTracer();
                    for (Map.Entry<String, String> entry : skusByPattern.entries()) {
                        IdSystemInfoDao.insert(YMKDatabase.getWritableDatabase2(),
                            new IdSystemInfo(entry.getKey(), entry.getValue()));
                    }
                    patternTracer.close();

                    PerformanceCounter.Tracer imageTracer = insertToDb4Counter.newTracer();
                    // Builders are built only here, so file paths set by Image callbacks before
                    // this call are included in the rows.
                    for (DownloadImageInfo.Builder builder : imageBuilders.values()) {
                        DownloadImageDao.INSTANCE.insertOrReplace(YMKDatabase.getWritableDatabase2(), builder.build());
                    }
                    imageTracer.close();

                    insertTracer.close();
                });
            }
            tracer.close();
        }

        totalTracer.close();
    }

    /**
     * Timing counters for the whole insert and for each step; they don't affect the data.
     */
    private static final PerformanceCounter insertToDbTotalCounter = PerformanceCounter.createInMillis(false, "SkuDataForProtocol::insertToDb::total");
    static final PerformanceCounter insertToDb1Counter = PerformanceCounter.createInMillis(false, "SkuDataForProtocol::insertToDb::1");
    static final PerformanceCounter insertToDb2Counter = PerformanceCounter.createInMillis(false, "SkuDataForProtocol::insertToDb::2");
    static final PerformanceCounter insertToDb3Counter = PerformanceCounter.createInMillis(false, "SkuDataForProtocol::insertToDb::3");
    static final PerformanceCounter insertToDb4Counter = PerformanceCounter.createInMillis(false, "SkuDataForProtocol::insertToDb::4");
    static final PerformanceCounter insertToDb5Counter = PerformanceCounter.createInMillis(false, "SkuDataForProtocol::insertToDb::5");
    private static final PerformanceCounter insertToDb6Counter = PerformanceCounter.createInMillis(false, "SkuDataForProtocol::insertToDb::6");

}
