/*
 * Immutable row of the MakeupTemplateFileInfo table, turned into ContentValues for
 * TemplateDao.insert. toContentValues writes the fixed columns first and then lets the
 * UnzippedEntry add its own.
 */
package com.renvivel.perfectlib.core.database.ymk.template;

import android.content.ContentValues;

import com.renvivel.perfectlib.core.database.ymk.unzipped.UnzippedEntry;
import com.renvivel.perfectlib.ph.database.ymk.types.TemplateCategory;

/**
 * One row of the MakeupTemplateFileInfo table: a downloaded template and the folder it was
 * unzipped to.
 */
public final class TemplateRecord {

    private final String guid;
    private final long templateId;
    private final long stamp;
    private final UnzippedEntry unzipped;
    private final TemplateCategory category;
    private final long publishDate;
    private final long expiredDate;
    private final boolean isNew;
    private final String ext1;
    private final String ext2;

    /**
     * unzipped and category must not be null, since toContentValues dereferences both.
     */
    public TemplateRecord(String guid, long templateId, long stamp, UnzippedEntry unzipped, TemplateCategory category,
                          long publishDate, long expiredDate, boolean isNew, String ext1, String ext2) {
        this.guid = guid;
        this.templateId = templateId;
        this.stamp = stamp;
        this.unzipped = unzipped;
        this.category = category;
        this.publishDate = publishDate;
        this.expiredDate = expiredDate;
        this.isNew = isNew;
        this.ext1 = ext1;
        this.ext2 = ext2;
    }

    public String getGuid() {
        return guid;
    }

    /**
     * The column names here must match the table schema. FolderPath takes the unzipped file's
     * absolute path, TemplateType takes the category's value, and IsNew is stored as 1 or 0.
     */
    public ContentValues toContentValues() {
        final ContentValues cv = new ContentValues();
        cv.put("Tid", templateId);
        cv.put("GUID", guid);
        cv.put("Stamp", stamp);
        cv.put("FolderPath", unzipped.getFile().getAbsolutePath());
        cv.put("TemplateType", category.value);
        cv.put("PublishDate", publishDate);
        cv.put("ExpiredDate", expiredDate);
        cv.put("IsNew", isNew ? 1 : 0);
        cv.put("Ext_1", ext1);
        cv.put("Ext_2", ext2);
        // Runs last, so any column it puts under a key already used above replaces that value.
        unzipped.fillValues(cv);
        return cv;
    }
}
