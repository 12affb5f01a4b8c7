package com.renvivel.perfectlib.ph.template;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ph.template.idc.MakeupItemTemplate;
import com.renvivel.perfectlib.ph.template.idc.PaletteTemplate;
import com.renvivel.perfectlib.ph.template.idc.ThumbnailTemplate;

import com.renvivel.thirdparty.com.google.common.base.Optional;

import java.util.Collections;
import java.util.List;

/**
 * Reads the ID-system templates the service answers with: the patterns, palettes and textures
 * asked for by id.
 */
public final class TemplateConverter {

    private TemplateConverter() {
    }

    /**
     * The templates of a JSON answer; lists the answer leaves out are empty.
     */
    public static TemplateResponse parse(String json) {
        final TemplateResponse response = GsonHelper.gson.fromJson(json, TemplateResponse.class);
        return response != null ? response : new TemplateResponse();
    }

    /**
     * A parse's data as the present result of a template conversion.
     */
    public static Optional<TemplateHelper.ParseData> toOptional(TemplateHelper.ParseData data) {
        return Optional.of(data);
    }

    /**
     * The templates of one answer.
     */
    @Gsonlizable
    public static final class TemplateResponse {
        private final List<MakeupItemTemplate> patterns = Collections.emptyList();
        private final List<PaletteTemplate> palettes = Collections.emptyList();
        private final List<ThumbnailTemplate> textures = Collections.emptyList();

        public List<MakeupItemTemplate> getPatterns() {
            return patterns != null ? patterns : Collections.<MakeupItemTemplate>emptyList();
        }

        public List<PaletteTemplate> getPalettes() {
            return palettes != null ? palettes : Collections.<PaletteTemplate>emptyList();
        }

        public List<ThumbnailTemplate> getTextures() {
            return textures != null ? textures : Collections.<ThumbnailTemplate>emptyList();
        }
    }
}
