/*
 * Final map step of the component download chain. It receives the map of downloaded files and
 * packs it into one TemplateComponents value, together with the filtered patterns, images and
 * palettes fixed at creation. The request id only tags the log line that marks the end of the
 * download.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ph.template.idc.MakeupItemTemplate;
import com.renvivel.perfectlib.ph.template.idc.PaletteTemplate;
import com.renvivel.perfectlib.ph.template.idc.ThumbnailTemplate;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.util.Collection;
import java.util.List;

final class DownloadResultAssembler implements Function {

    private final int requestId;
    private final Collection<MakeupItemTemplate> filteredPatterns;
    private final List<ThumbnailTemplate> images;
    private final List<PaletteTemplate> palettes;

    private DownloadResultAssembler(int requestId, Collection<MakeupItemTemplate> filteredPatterns, List<ThumbnailTemplate> images, List<PaletteTemplate> palettes) {
        this.requestId = requestId;
        this.filteredPatterns = filteredPatterns;
        this.images = images;
        this.palettes = palettes;
    }

    public static Function create(int requestId, Collection<MakeupItemTemplate> filteredPatterns, List<ThumbnailTemplate> images, List<PaletteTemplate> palettes) {
        return new DownloadResultAssembler(requestId, filteredPatterns, images, palettes);
    }

    @Override
    public Object apply(Object o) throws Exception {
        Log.d("IdSystemDataHelper", "[#" + requestId + "] trigger #downloadPatternImages(); done");
        // The input must be the ConcurrentHashMap filled by collectInto, or the cast fails.
        // filteredPatterns is stored as passed, so if it is a filtered view its contents are
        // evaluated again on each read.
        return new ComponentMap.TemplateComponents(filteredPatterns, images, palettes, (ConcurrentHashMap) o);
    }
}
