/*
 * Describes files to download and where to cache them. The static collect methods walk a palette,
 * pattern, texture or mask template. Each non-empty resource URL goes into a map keyed by that
 * URL, with a UrlDownloadSpec as its value. createDownloader then turns one spec into a
 * FileDownloader, and resolvePath places its file under the spec's cache directory in a subfolder
 * named after the category. Because the maps are keyed by URL, a URL met twice keeps only the spec
 * put last.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.text.TextUtils;

import com.renvivel.common.network.DownloadTaskHelper;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.ph.template.idc.MakeupItemTemplate;
import com.renvivel.perfectlib.ph.template.idc.PaletteTemplate;
import com.renvivel.perfectlib.ph.template.idc.ThumbnailTemplate;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.download.DownloadStateMonitors;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.DownloadPriority;

import java.io.File;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public abstract class DownloadTaskSpec {

    /**
     * Local file name inside the category subfolder; when it is null or empty, resolvePath returns
     * "" and no folder is created.
     */
    private final String fileName;
    private final String url;
    /**
     * When true, the download is written to a "_tmp" side file and the final path is given to the
     * downloader as its target directory.
     */
    private final boolean temporary;

    DownloadTaskSpec(final String fileName, final String url, final boolean temporary) {
        this.fileName = fileName;
        this.url = url;
        this.temporary = temporary;
    }

    /**
     * The spec must be non-null: spec.url is read while building the downloader, before
     * resolvePath's null check is reached. The URL goes through NetworkManager.getHeDomainUri. The
     * caller supplies the priority, and the connection limit comes from DownloadPriority.
     */
    public static DownloadTaskHelper.FileDownloader createDownloader(final String category, final DownloadTaskSpec spec, final NetworkTaskManager.TaskPriority priority){
        final DownloadTaskHelper.FileDownloader fileDownloader = new DownloadTaskHelper.FileDownloader()
                .setUri(NetworkManager.getHeDomainUri(spec.url))
                .setStateMonitor(DownloadStateMonitors.noOpMonitor)
                .setPriority(priority)
                .setMaxConnections(DownloadPriority.getPriority());

        final String path = resolvePath(category, spec);
        // Temporary specs download to "<path>_tmp" and pass the final path to setTargetDirectory(); for example
        // "/c/mask_a.zip" is fetched as "/c/mask_a.zip_tmp".
        if(spec.temporary) {
            fileDownloader.setFile(new File(path + "_tmp"))
                    .setTargetDirectory(new File(path));
        }else{
            fileDownloader.setFile(new File(path));
        }
        return fileDownloader;
    }

    /**
     * Returns the absolute path getCacheDir()/subDirectoryName/fileName. For cache dir "/c",
     * subfolder "pattern_mask_1" and file name "pattern_mask_1_a.png", it returns
     * "/c/pattern_mask_1/pattern_mask_1_a.png".
     */
    private String resolveCacheFile(final String subDirectoryName){
        if(TextUtils.isEmpty(fileName)){
            return "";
        }

        final File cacheFolder = new File(getCacheDir(), subDirectoryName);
        // Creates the subfolder and any missing parents before the path is returned; the boolean
        // result is not used, so the path comes back either way.
        cacheFolder.mkdirs();
        return new File(cacheFolder, fileName).getAbsolutePath();
    }

    /**
     * A null spec or an empty file name yields "" without touching the file system. Otherwise the
     * category is used as the subfolder name.
     */
    public static String resolvePath(final String category, final DownloadTaskSpec spec){
         return spec != null && !TextUtils.isEmpty(spec.fileName) ? spec.resolveCacheFile(category) : "";
    }

    /**
     * Fixed folder names for each resource kind. For mask kinds, the collect methods append "_"
     * and a 1-based mask index to the name.
     */
    enum ResourceType {
        PATTERN_THUMBNAIL("pattern_thumbnail"),
        PATTERN_MASK("pattern_mask"),
        TATTOO_MASK("tattoo_mask"),
        COLORED_MASK("colored_mask"),
        TEXTURE_THUMBNAIL("texture_thumbnail"),
        PALETTE_THUMBNAIL("palette_thumbnail");

        final String folderName;

        ResourceType(final String folderName) {
            this.folderName = folderName;
        }
    }

    /**
     * Root directory that resolveCacheFile builds on; subclasses decide where it points.
     */
    public abstract String getCacheDir();

    /**
     * Collects only the palette thumbnail, in the "palette_thumbnail" folder; an empty thumbnail
     * gives an empty map.
     */
    static Map<String, DownloadTaskSpec> collectPaletteResources(
            final PaletteTemplate palette, final String cacheDir) {

        final HashMap<String, DownloadTaskSpec> resources = new HashMap<>();
        putResource(resources, palette.attr_thumbnail, ResourceType.PALETTE_THUMBNAIL.folderName, cacheDir);
        return resources;
    }

    /**
     * All image attributes of one mask entry share the same category folder. Two attributes with
     * the same URL collapse into one map entry, and the later put wins.
     */
    private static Map<String, DownloadTaskSpec> collectMaskResources(
            final MakeupItemTemplate.MaskEntry mask, final String category, final String cacheDir) {

        final HashMap<String, DownloadTaskSpec> resources = new HashMap<>();
        putResource(resources, mask.attr_src, category, cacheDir);
        putResource(resources, mask.attr_imagesrc, category, cacheDir);
        putResource(resources, mask.attr_shapesrc, category, cacheDir);
        putResource(resources, mask.attr_secondsrc, category, cacheDir);

        putResource(resources, mask.attr_thumbnail, category, cacheDir);

        // The OBB archive is marked temporary only when its path ends with ".zip". For example,
        // "x/obb.zip" is fetched to a "_tmp" file with the final path as target directory, while a
        // path ending ".dat" downloads straight to its final path.
        putResourceWithExtract(resources, mask.attr_obb_path,
                category, !TextUtils.isEmpty(mask.attr_obb_path) && mask.attr_obb_path.endsWith(".zip"), cacheDir);

        if (!TextUtils.isEmpty(mask.attr_occluder_path)) {
            // Only absolute occluder URLs are collected
            final URI uri = URI.create(mask.attr_occluder_path);
            if (uri.isAbsolute()) {
                putResource(resources, mask.attr_occluder_path, category, cacheDir);
            }
        }
        putResource(resources, mask.attr_shapesrc3d, category, cacheDir);
        putResource(resources, mask.attr_feathersrc3d, category, cacheDir);
        return resources;
    }

    /**
     * Reads six fixed attribute keys from one environment entry into the category folder;
     * putResource skips any whose value is null or empty.
     */
    private static Map<String, DownloadTaskSpec> collectEnvironmentResources(
            final MakeupItemTemplate.JsonAttributes environment, final String category, final String cacheDir) {

        final HashMap<String, DownloadTaskSpec> resources = new HashMap<>();
        putResource(resources, environment.getAttr("front_src"), category, cacheDir);
        putResource(resources, environment.getAttr("left_src"), category, cacheDir);
        putResource(resources, environment.getAttr("right_src"), category, cacheDir);

        putResource(resources, environment.getAttr("env_region_src"), category, cacheDir);
        putResource(resources, environment.getAttr("env_map_src"), category, cacheDir);
        putResource(resources, environment.getAttr("env_frame_src"), category, cacheDir);
        return resources;
    }

    /**
     * Merges the thumbnail and every mask group into one map. Each group numbers its masks from 1,
     * so the first mask of every pattern_mask group lands in "pattern_mask_1". Because putAll
     * overwrites, a URL found again in a later group keeps that group's folder.
     */
    public static Map<String, DownloadTaskSpec> collectPatternResources(
            final MakeupItemTemplate pattern, final String cacheDir) {
        final Map<String, DownloadTaskSpec> resources = new HashMap<>();

        putResource(resources, pattern.attr_thumbnail, ResourceType.PATTERN_THUMBNAIL.folderName, cacheDir);

        for (MakeupItemTemplate.PatternMask patternMask : pattern.pattern_mask) {
            for (int i = 0; i < patternMask.mask.size(); ++i) {
                resources.putAll(DownloadTaskSpec.collectMaskResources(patternMask.mask
                                .get(i), ResourceType.PATTERN_MASK.folderName + '_' + (i + 1),
                cacheDir));
            }
        }

        // Cube eyewear masks reuse the "pattern_mask_<n>" folder names. The loop runs to
        // mask.size(), but each entry is fetched through getItem(i).
        for (final MakeupItemTemplate.CubeEyewearMask cubeEyewearMask : pattern.pattern_mask_cube_eyewear) {
            for (int i = 0; i < cubeEyewearMask.mask.size(); ++i) {
                final MakeupItemTemplate.JsonAttributes env = cubeEyewearMask.getItem(i);
                resources.putAll(DownloadTaskSpec.collectEnvironmentResources(env,
                        ResourceType.PATTERN_MASK.folderName + '_' + (i + 1), cacheDir));
            }
        }

        // Tattoo masks go to "tattoo_mask_<n>"; the second mask of a group, for example, uses
        // "tattoo_mask_2".
        for (final MakeupItemTemplate.TattooMask tattooMask : pattern.tattoo_mask) {
            for (int i = 0; i < tattooMask.mask.size(); ++i) {
                resources.putAll(DownloadTaskSpec.collectMaskResources(tattooMask.mask
                                .get(i), ResourceType.TATTOO_MASK.folderName + '_' + (i + 1),
                cacheDir));
            }
        }

        // Colored masks follow the same numbering under "colored_mask_<n>".
        for (final MakeupItemTemplate.ColoredMask coloredMask : pattern.colored_mask) {
            for (int i = 0; i < coloredMask.mask.size(); ++i) {
                resources.putAll(DownloadTaskSpec.collectMaskResources(coloredMask.mask
                                .get(i), ResourceType.COLORED_MASK.folderName + '_' + (i + 1),
                        cacheDir));
            }
        }
        return resources;
    }

    /**
     * Collects only the texture thumbnail, in the "texture_thumbnail" folder.
     */
    static Map<String, DownloadTaskSpec> collectTextureResources(
            final ThumbnailTemplate texture, final String cacheDir) {

        final HashMap<String, DownloadTaskSpec> resources = new HashMap<>();
        putResource(resources, texture.attr_thumbnail, ResourceType.TEXTURE_THUMBNAIL.folderName, cacheDir);
        return resources;
    }

    /**
     * Shortcut for a resource that downloads straight to its final path.
     */
    private static void putResource(
            final Map<String, DownloadTaskSpec> resources, final String id, final String category, final String cacheDir) {
        putResourceWithExtract(resources, id, category, false, cacheDir);
    }

    /**
     * Does nothing for a null or empty id, so callers can pass optional attributes without
     * checking them.
     */
    private static void putResourceWithExtract(final Map<String, DownloadTaskSpec> resources, final String id,
                                               final String category, boolean temporary, final String cacheDir) {
        if (!TextUtils.isEmpty(id)) {
            // Only the last path segment of the id is kept. Category "tattoo_mask_2" with id
            // "x/y/mask.png" gives "tattoo_mask_2_mask.png".
            final String fullName = category + '_' + new File(id).getName();
            DownloadTaskSpec spec = new UrlDownloadSpec(fullName, id, temporary, cacheDir);

            // Keyed by the raw id, so a duplicate id replaces the earlier spec and its category.
            resources.put(id, spec);
        }
    }
}
