package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;

/**
 * One palette as the PaletteInfo table keeps it: its guid, the colour set it paints with and how
 * many colours that set has, its name, thumbnail and source, the effect type it belongs to (Ext1)
 * and its lighting settings as JSON text.
 */
public final class EffectTemplate {

    private final String guid;
    private final String paletteId;
    private final int colorCount;
    private final String name;
    private final String thumbnail;
    private final String source;
    private final float version;
    private final boolean isNew;
    private final String skuGuid;
    private final String type;
    private final String colorNumber;
    private final String subType;
    private final String extraData;

    public EffectTemplate(String guid, String paletteId, int colorCount, String name, String thumbnail, String source,
                          float version, boolean isNew, String skuGuid, String type, String colorNumber, String subType,
                          String extraData) {
        this.guid = guid;
        this.paletteId = paletteId;
        this.colorCount = colorCount;
        this.name = name;
        this.thumbnail = thumbnail;
        this.source = source;
        this.version = version;
        this.isNew = isNew;
        this.skuGuid = skuGuid;
        this.type = type;
        this.colorNumber = colorNumber;
        this.subType = subType;
        this.extraData = extraData;
    }

    public String getGuid() {
        return guid;
    }

    /** The colour set (ColorSetGUID) of this palette. */
    public String getPaletteId() {
        return paletteId;
    }

    public int getColorCount() {
        return colorCount;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getSource() {
        return source;
    }

    public float getVersion() {
        return version;
    }

    public boolean isNew() {
        return isNew;
    }

    public String getSkuGuid() {
        return skuGuid;
    }

    /** The effect type (section name) of this palette. */
    public String getType() {
        return type;
    }

    public String getColorNumber() {
        return colorNumber;
    }

    public String getSubType() {
        return subType;
    }

    /** The lighting settings as JSON text. */
    public String getExtraData() {
        return extraData;
    }

    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put("GUID", guid);
        values.put("ColorSetGUID", paletteId);
        values.put("ColorCount", colorCount);
        values.put("Name", name);
        values.put("Thumbnail", thumbnail);
        values.put("Source", source);
        values.put("Version", version);
        values.put("isNew", isNew);
        values.put("SkuGUID", skuGuid);
        values.put("ExtraData", extraData);
        values.put("Ext1", type);
        values.put("Ext2", colorNumber);
        values.put("Ext3", subType);
        return values;
    }
}
