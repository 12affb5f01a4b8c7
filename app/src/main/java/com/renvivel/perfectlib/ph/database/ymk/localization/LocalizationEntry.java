/*
 * Immutable language/name/value triple that toContentValues maps onto the Lang, Name and Value
 * columns of one LocalizationInfo row.
 */
package com.renvivel.perfectlib.ph.database.ymk.localization;

import android.content.ContentValues;

/**
 * One row of the LocalizationInfo table: the text of a name in one language.
 */
public final class LocalizationEntry {

    private final String language;
    private final String name;
    private final String value;

    public LocalizationEntry(String language, String name, String value) {
        this.language = language;
        this.name = name;
        this.value = value;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * These keys must match the table's column names exactly.
     */
    public ContentValues toContentValues() {
        final ContentValues cv = new ContentValues();
        cv.put("Lang", language);
        cv.put("Name", name);
        cv.put("Value", value);
        return cv;
    }
}
