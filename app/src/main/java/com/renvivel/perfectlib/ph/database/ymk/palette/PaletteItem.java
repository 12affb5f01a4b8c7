/*
 * Holds one palette-to-style link with its three integer settings and turns it into a row. Only
 * the two guids have getters, so the numbers can be read only through the row.
 */
package com.renvivel.perfectlib.ph.database.ymk.palette;

import android.content.ContentValues;

/**
 * One row of the PaletteStyleInfo table: a style a palette can be worn with.
 */
public final class PaletteItem {

    private final String paletteGuid;
    private final String styleGuid;
    private final int innerRatio;
    private final int featherStrength;
    private final int intensity;

    public PaletteItem(String paletteGuid, String styleGuid, int innerRatio, int featherStrength, int intensity) {
        this.paletteGuid = paletteGuid;
        this.styleGuid = styleGuid;
        this.innerRatio = innerRatio;
        this.featherStrength = featherStrength;
        this.intensity = intensity;
    }

    public String getPaletteGuid() {
        return paletteGuid;
    }

    public String getStyleGuid() {
        return styleGuid;
    }

    /**
     * The integers are written as decimal text, so an inner ratio of 40 goes into inner_ratio as
     * "40" and a feather strength of -5 as "-5".
     */
    public ContentValues toContentValues() {
        final ContentValues cv = new ContentValues();
        cv.put("palette_guid", paletteGuid);
        cv.put("style_guid", styleGuid);
        cv.put("inner_ratio", String.valueOf(innerRatio));
        cv.put("feather_strength", String.valueOf(featherStrength));
        cv.put("intensity", String.valueOf(intensity));
        return cv;
    }
}
