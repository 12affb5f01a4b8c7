/*
 * Holds one style row as immutable strings and maps them back to their columns in toContentValues,
 * which is the reverse of StyleDao.getByGuid.
 */
package com.renvivel.perfectlib.ph.database.ymk.style;

import android.content.ContentValues;

/**
 * One row of the StyleInfo table: a lipstick style with its inner ratio (Ext1) and feather
 * strength (Ext2).
 */
public final class StyleEntry {

    private final String guid;
    private final String extraData;
    /**
     * Both settings are kept as text exactly as stored, so callers parse them into numbers.
     */
    private final String innerRatio;
    private final String featherStrength;
    private final String ext3;
    private final String ext4;
    private final String ext5;

    public StyleEntry(String guid, String extraData, String innerRatio, String featherStrength, String ext3, String ext4, String ext5) {
        this.guid = guid;
        this.extraData = extraData;
        this.innerRatio = innerRatio;
        this.featherStrength = featherStrength;
        this.ext3 = ext3;
        this.ext4 = ext4;
        this.ext5 = ext5;
    }

    public String getGuid() {
        return guid;
    }

    public String getInnerRatio() {
        return innerRatio;
    }

    public String getFeatherStrength() {
        return featherStrength;
    }

    /**
     * Every field is written to its own column, and null values are put as nulls.
     */
    public ContentValues toContentValues() {
        final ContentValues cv = new ContentValues();
        cv.put("GUID", guid);
        cv.put("ExtraData", extraData);
        cv.put("Ext1", innerRatio);
        cv.put("Ext2", featherStrength);
        cv.put("Ext3", ext3);
        cv.put("Ext4", ext4);
        cv.put("Ext5", ext5);
        return cv;
    }
}
