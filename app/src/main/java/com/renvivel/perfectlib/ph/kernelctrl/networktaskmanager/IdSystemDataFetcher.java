/*
 * Takes the template responses fetched for a list of ids and downloads the files they need. Every
 * response is flattened into three lists: patterns, thumbnail textures and palettes. The step
 * fails with IdSystemDataNotFoundException if all three are empty or if any requested id is
 * missing from their guids. Patterns whose guid already exists in the database are dropped, while
 * images and palettes are not filtered. The remaining items download concurrently through the
 * three download mappers, their file maps merge into one map, and DownloadResultAssembler packs
 * that map with the lists into TemplateComponents.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.exceptions.IdSystemDataNotFoundException;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.template.TemplateConverter;
import com.renvivel.perfectlib.ph.template.idc.MakeupItemTemplate;
import com.renvivel.perfectlib.ph.template.idc.PaletteTemplate;
import com.renvivel.perfectlib.ph.template.idc.ThumbnailTemplate;
import com.renvivel.thirdparty.com.google.common.collect.Collections2;
import com.renvivel.thirdparty.com.google.common.collect.FluentIterable;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

final class IdSystemDataFetcher implements Function {

    /**
     * Request id, used only to tag log and error messages.
     */
    final int requestId;
    /**
     * Raw list of requested ids; allIdsPresent treats them as strings.
     */
    final List ids;
    final NetworkTaskManager.TaskPriority priority;
    final DownloadTaskCancelable cancelable;

    IdSystemDataFetcher(int requestId, List ids, NetworkTaskManager.TaskPriority priority, DownloadTaskCancelable cancelable) {
        this.requestId = requestId;
        this.ids = ids;
        this.priority = priority;
        this.cancelable = cancelable;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The input must be a list of TemplateResponse. The unchecked cast fails only when an
        // element is read.
        return downloadPatternImages((List<TemplateConverter.TemplateResponse>) o);
    }

    public SingleSource<ComponentMap.TemplateComponents> downloadPatternImages(final List<TemplateConverter.TemplateResponse> templateResponses) {
        Log.d("IdSystemDataHelper", "[#" + requestId + "] get valid components from IdSystemParser.Response");
        // Each transformAndConcat appends the whole list a response returns. For example, two
        // responses with one pattern each give a two-element list.
        final ImmutableList<MakeupItemTemplate> patterns = FluentIterable.from(templateResponses)
                .transformAndConcat(ComponentNameFunction.getInstance()).toList();
        final ImmutableList<ThumbnailTemplate> images = FluentIterable.from(templateResponses)
                .transformAndConcat(ComponentPatternsFunction.getInstance()).toList();
        final ImmutableList<PaletteTemplate> palettes = FluentIterable.from(templateResponses)
                .transformAndConcat(ComponentImagesFunction.getInstance()).toList();

        // No usable component at all; this case is reported separately from a partial miss.
        if (patterns.isEmpty() && images.isEmpty() && palettes.isEmpty()) {
            String errorMessage = "[#" + requestId + "] All components are invalid . ids=" + ids;
            return Single.error(new IdSystemDataNotFoundException(errorMessage));
        }

        // Example: ids [a, b] with guids {a, c} fails because b has no component. Extra guids such
        // as c are allowed.
        if (!allIdsPresent(ids, patterns, images, palettes)) {
            String errorMessage = "[#" + requestId + "] One or more components are invalid. ids=" + ids;
            return Single.error(new IdSystemDataNotFoundException(errorMessage));
        }

        // Collections2.filter gives a live view, so the database predicate runs again each time
        // the view is sized or iterated. That includes the size log, the empty check and the
        // download.
        final Collection<MakeupItemTemplate> filteredPatterns = Collections2.filter(patterns, NotDownloadedPredicate.getInstance());
        Log.d("IdSystemDataHelper", "[#" + requestId + "] filteredPatterns.size()=" + filteredPatterns.size());

        // Nothing to download: every pattern is already stored and there are no images or
        // palettes. A fixed empty result is returned without any network work.
        if (filteredPatterns.isEmpty() && images.isEmpty() && palettes.isEmpty()) {
            return Single.just(ComponentMap.TemplateComponents.EMPTY2);
        }

        Log.d("IdSystemDataHelper", "[#" + requestId + "] trigger #downloadPatternImages(); start");
        // build observables for downloading the image, pattern and palette files
        final Observable<Map<String, File>> iDownload = Observable.fromIterable(images).flatMap(ImageDownloadMapper.create(priority, cancelable));
        final Observable<Map<String, File>> pDownload = Observable.fromIterable(filteredPatterns).flatMap(PatternDownloadMapper.create(priority, cancelable));
        final Observable<Map<String, File>> ef = Observable.fromIterable(palettes).flatMap(EffectDownloadMapper.create(priority, cancelable));

        // merge subscribes to all three streams at once. collectInto emits one map only after all
        // of them complete, and any failed download fails the whole Single. When two maps share a
        // key, the later put wins.
        return Observable.merge(iDownload, pDownload, ef)
                .collectInto(new ConcurrentHashMap<String, File>(), MapMergeConsumer.getInstance())
                .map(DownloadResultAssembler.create(requestId, filteredPatterns, images, palettes));
    }

    // True when every requested id is the guid of one of the components.
    boolean allIdsPresent(Collection<String> ids, Collection<MakeupItemTemplate> patterns
            , Collection<ThumbnailTemplate> images, Collection<PaletteTemplate> palettes) {
        // Guids of all three kinds go into one set, so an id matches whichever kind carries it. An
        // empty ids list always passes.
        Collection<String> allGuids = new HashSet<>(Collections2.transform(patterns, PatternGuidFunction.getInstance()));
        allGuids.addAll(Collections2.transform(images, ImageGuidFunction.getInstance()));
        allGuids.addAll(Collections2.transform(palettes, EffectGuidFunction.getInstance()));

        return allGuids.containsAll(ids);
    }
}
