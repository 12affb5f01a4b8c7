/*
 * Converts downloaded TemplateComponents into parsed template data and a list of IdSystemInfo
 * entries for the requested ids. fillData writes pattern items first, then thumbnail textures,
 * then palettes into the template of a fresh ParseContext, and each item receives the whole
 * components object as context. The source type, source id and scale set at construction go to the
 * pattern and palette builders. makeData then pairs one IdSystemInfo per id with that context and
 * wraps the pair in a Single.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ph.template.IdSystemInfo;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ph.template.idc.MakeupItemTemplate;
import com.renvivel.perfectlib.ph.template.idc.PaletteTemplate;
import com.renvivel.perfectlib.ph.template.idc.ThumbnailTemplate;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;

final class IdSystemDataMaker implements Function {
    /**
     * Request id, used only in log messages.
     */
    final int requestId;
    final List ids;
    final String tag;
    final YMKPrimitiveData.SourceType sourceType;
    final String sourceId;
    final float scale;

    IdSystemDataMaker(int requestId, List ids, String tag, YMKPrimitiveData.SourceType sourceType, String sourceId, float scale) {
        this.requestId = requestId;
        this.ids = ids;
        this.tag = tag;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.scale = scale;
    }

    private void applyImageItems(TemplateHelper.ParseData parseData, ComponentMap.TemplateComponents components) {
        for (ThumbnailTemplate textureComponent : components.textures) {
            textureComponent.toThumbnailData(parseData, components);
        }
    }

    /**
     * buildWith can throw JSONException, which stops the loop and propagates through fillData and
     * makeData to the caller. Items after the failing one are not applied.
     */
    private void applyPatternItems(TemplateHelper.ParseData parseData, ComponentMap.TemplateComponents components) throws JSONException {
        for (MakeupItemTemplate patternComponent : components.patterns) {
            patternComponent.buildWith(parseData, sourceType, sourceId, scale, components);
        }
    }

    private void applyEffectItems(TemplateHelper.ParseData parseData, ComponentMap.TemplateComponents components) {
        for (PaletteTemplate paletteComponent : components.palettes) {
            paletteComponent.toProcessData(parseData, sourceId, sourceType, components);
        }
    }

    public SingleSource<Pair<List<IdSystemInfo>, TemplateHelper.ParseContext>> makeData(ComponentMap.TemplateComponents data) throws Exception {
        // A new context is made per call, so different requests never share parse data.
        TemplateHelper.ParseContext parseContext = new TemplateHelper.ParseContext();
        Log.d("IdSystemDataHelper", "[#" + requestId + "] #makeData(); begin");

        fillData(parseContext.getTemplate(), data);

        Log.d("IdSystemDataHelper", "[#" + requestId + "] #makeData(); end");

        ImmutableList.Builder<IdSystemInfo> listBuilder = ImmutableList.builder();

        // Adds one entry per id in the given order; duplicates are kept.
        for (String id : (List<String>) ids) {
            // TextUtils.isEmpty treats null and "" alike, so either one gives the entry an empty
            // list instead of a tag.
            if (!TextUtils.isEmpty(tag)) {
                listBuilder.add(new IdSystemInfo(id, tag));
            } else {
                listBuilder.add(new IdSystemInfo(id, Collections.emptyList()));
            }
        }

        return Single.just(new Pair<>(listBuilder.build(), parseContext));
    }

    @Override
    public Object apply(Object o) throws Exception {
        return makeData((ComponentMap.TemplateComponents) o);
    }

    /**
     * The order is patterns, images, palettes. Changing it changes what parseData already holds
     * when each later item is applied.
     */
    void fillData(TemplateHelper.ParseData parseData, ComponentMap.TemplateComponents components) throws JSONException {
        applyPatternItems(parseData, components);
        applyImageItems(parseData, components);
        applyEffectItems(parseData, components);
    }
}
