package com.renvivel.perfectlib.ymk.template;

import android.content.ContentValues;

/**
 * One colour of a colour set as the ColorInfo table keeps it: the set it belongs to, the effect
 * type it paints, the colour as ARGB hex text and its intensity.
 */
public final class ColorInfo {

    private final String paletteId;
    private final String patternType;
    private final String color;
    private final String intensity;
    private final String source;
    private final String extraData;
    private final String colorGuid;
    private final String ext2;

    public ColorInfo(String paletteId, String patternType, String color, String intensity, String source,
                     String extraData, String colorGuid, String ext2) {
        this.paletteId = paletteId;
        this.patternType = patternType;
        this.color = color;
        this.intensity = intensity;
        this.source = source;
        this.extraData = extraData;
        this.colorGuid = colorGuid != null ? colorGuid : "";
        this.ext2 = ext2;
    }

    /** The colour set (Set_GUID) this colour belongs to. */
    public String getPaletteId() {
        return paletteId;
    }

    public String getPatternType() {
        return patternType;
    }

    public String getColor() {
        return color;
    }

    public String getIntensity() {
        return intensity;
    }

    public String getSource() {
        return source;
    }

    public String getExtraData() {
        return extraData;
    }

    /** The colour's own guid (Ext_1), "" when it has none. */
    public String getColorGuid() {
        return colorGuid;
    }

    public String getExt2() {
        return ext2;
    }

    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put("Set_GUID", paletteId);
        values.put("PatternType", patternType);
        values.put("Color", color);
        values.put("Intensity", intensity);
        values.put("Source", source);
        values.put("ExtraData", extraData);
        values.put("Ext_1", colorGuid);
        values.put("Ext_2", ext2);
        return values;
    }
}
