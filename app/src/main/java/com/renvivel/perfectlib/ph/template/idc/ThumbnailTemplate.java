/*
 * Turns a guid and a thumbnail key into one TextureInfo appended to a ParseData, resolving the
 * thumbnail's download path through the supplied ComponentMap.
 */
package com.renvivel.perfectlib.ph.template.idc;

import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.ComponentMap;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.DownloadTaskSpec;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ph.template.TextureInfo;

import java.util.Collections;

@Gsonlizable
public class ThumbnailTemplate {

    /**
     * Shared instance whose guid and thumbnail key are both empty.
     */
    public static final ThumbnailTemplate INSTANCE = new ThumbnailTemplate();

    public final String attr_guid;
    public final String attr_thumbnail;

    private ThumbnailTemplate() {
        attr_guid = "";
        attr_thumbnail = "";
    }

    /**
     * Unlike PaletteTemplate, returns the ParseData itself rather than an Optional; passing null
     * data starts a fresh one.
     */
    public TemplateHelper.ParseData toThumbnailData(final TemplateHelper.ParseData data, final ComponentMap componentMap) {
        return buildThumbnailData(this, data, componentMap);
    }

    private static TemplateHelper.ParseData buildThumbnailData(final ThumbnailTemplate template, final TemplateHelper.ParseData data, final ComponentMap componentMap) {
        Threads.assertWorkerThread();

        Objects.requireNonNull(template);

        final TemplateHelper.ParseData result = data == null
                ? new TemplateHelper.ParseData()
                : data;

        // The thumbnail key selects the download spec, which resolvePath combines with the guid.
        final DownloadTaskSpec iconUri = componentMap.components.get(template.attr_thumbnail);
        final String thumbnailPath = DownloadTaskSpec.resolvePath(template.attr_guid, iconUri);

        // The resolved path is the texture's only entry, in an immutable singletonList.
        final TextureInfo texture = new TextureInfo(template.attr_guid, Collections.singletonList(thumbnailPath), "");
        result.textures.add(texture);

        return result;
    }
}
