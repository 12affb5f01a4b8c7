/*
 * Maps one color entry from template JSON and converts it into parse results for the makeup
 * pipeline. createResult delegates to buildColorResult, which must run on a worker thread. It
 * fills a TemplateHelper.ParseData with the SKU guid and a ColorInfo, plus, unless the palette is
 * skipped, an EffectTemplate tying the color guid to the ColorInfo's palette id.
 */
package com.renvivel.perfectlib.ph.template.idc;

import android.text.TextUtils;

import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.ph.template.EffectTemplate;
import com.renvivel.perfectlib.ph.template.TemplateConverter;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.template.ColorInfo;
import com.renvivel.thirdparty.com.google.common.base.Optional;

@Gsonlizable
public class TemplateColor
{

    public final
    String attr_sku_guid;

    public final
    String attr_guid;

    public final
    String attr_color_number;

    public final
    String attr_intensity;

    public final
    String attr_glow_intensity;

    public final
    String attr_coverage_intensity;

    public final
    String attr_skin_smooth_intensity;

    public final
    String inner_text;

    static
    {
        new TemplateColor();
    }

    /**
     * All fields start as empty strings, so attributes missing from the JSON read as empty rather
     * than null; inner_text in particular must be non-null because buildColorResult trims it.
     */
    private TemplateColor()
    {
        this.attr_sku_guid = "";
        this.attr_guid = "";
        this.attr_color_number = "";
        this.attr_intensity = "";
        this.attr_glow_intensity = "";
        this.attr_coverage_intensity = "";
        this.attr_skin_smooth_intensity = "";
        this.inner_text = "";
    }

    private static Optional<TemplateHelper.ParseData> buildColorResult(
            TemplateColor color,
            String panelId,
            YMKPrimitiveData.SourceType type)
    {
        // Throws when called off a worker thread, and a null color fails here rather than partway
        // through.
        Threads.assertWorkerThread();
        Objects.requireNonNull(color);
        TemplateHelper.ParseData result = new TemplateHelper.ParseData();
        // An empty SKU guid adds nothing, so skuGuids stays empty for colors not tied to a SKU.
        if (!TextUtils.isEmpty(color.attr_sku_guid))
        {
            result.skuGuids.add(color.attr_sku_guid);
        }

        String timeStamp = TemplateHelper.getTimestamp();
        String uniqName = color.attr_guid;
        String colorName = color.inner_text.trim();
        String colorLevel = String.valueOf(color.attr_intensity);
        String sourceType = type.name();
        // Extra data is a JSON object of default values plus the color's glow, coverage and
        // skin-smooth intensities, stored as text.
        String extraData = YMKPrimitiveData.MakeupColor.
                ExtraData.createJsonObject(
                "", "", String.valueOf(false), String.valueOf(-1), "", String.valueOf(-1), null, color.attr_glow_intensity, color.attr_coverage_intensity, color.attr_skin_smooth_intensity).toString();

        String itemType = "";
        ColorInfo colorInfo = new ColorInfo(timeStamp,
                                            panelId,
                                            TemplateHelper.normalizeColor(colorName),
                                            colorLevel,
                                            sourceType,
                                            extraData,
                                            uniqName,
                                            itemType);
        result.colors.add(colorInfo);
        // When the palette is skipped, the result carries only the SKU guid and the ColorInfo,
        // with no effect template.
        if (PaletteTemplate.shouldSkipPalette(color.attr_guid, type))
        {
            return TemplateConverter.toOptional(result);
        }
        // The effect template reuses the color guid and the ColorInfo's palette id, is marked new
        // only for downloaded sources, and gets the JSON of default lighting settings.
        EffectTemplate effectItem = new EffectTemplate(
                color.attr_guid,
                colorInfo.getPaletteId(),
                1,
                "",
                "",
                type.name(),
                TemplateHelper.DEFAULT_VERSION,
                type == YMKPrimitiveData.SourceType.DOWNLOAD,
                color.attr_sku_guid,
                panelId,
                color.attr_color_number, "",
                GsonHelper.gsonWithStringSerializer.toJson(new PaletteTemplate.LightingSettings.LightingSettingsBuilder().build()));

        result.effectTemplates.add(effectItem);
        return TemplateConverter.toOptional(result);
    }

    public Optional<TemplateHelper.ParseData> createResult(String panelId, YMKPrimitiveData.SourceType type)
    {
        return buildColorResult(this, panelId, type);
    }


}
