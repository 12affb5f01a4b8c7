/*
 * Holds one look-to-category link as an immutable value and turns it into a row with
 * toContentValues, one column per field. Only guid, type and category have getters, so the
 * extension fields can be read only through the row.
 */
package com.renvivel.perfectlib.ph.database.ymk.look;

import android.content.ContentValues;

/**
 * One row of the LookCategoryInfo table: a category a look belongs to.
 */
public final class LookItem {

    private final String guid;
    private final String type;
    private final String category;
    private final String extStr1;
    private final String extStr2;
    /**
     * These are boxed, so null can reach the ExtInt columns as a null value instead of 0.
     */
    private final Integer extInt1;
    private final Integer extInt2;

    public LookItem(String guid, String type, String category, String extStr1, String extStr2, Integer extInt1, Integer extInt2) {
        this.guid = guid;
        this.type = type;
        this.category = category;
        this.extStr1 = extStr1;
        this.extStr2 = extStr2;
        this.extInt1 = extInt1;
        this.extInt2 = extInt2;
    }

    public String getGuid() {
        return guid;
    }

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Builds a new ContentValues on each call, and every field goes to the column of the same
     * name.
     */
    public ContentValues toContentValues() {
        final ContentValues cv = new ContentValues();
        cv.put("GUID", guid);
        cv.put("Type", type);
        cv.put("Category", category);
        cv.put("ExtStr1", extStr1);
        cv.put("ExtStr2", extStr2);
        cv.put("ExtInt1", extInt1);
        cv.put("ExtInt2", extInt2);
        return cv;
    }
}
