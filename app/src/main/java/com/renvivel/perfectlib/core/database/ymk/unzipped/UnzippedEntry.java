/*
 * Abstract base for an entry tied to a file; each subclass writes its own columns into a
 * ContentValues for a database row.
 */
package com.renvivel.perfectlib.core.database.ymk.unzipped;

import android.content.ContentValues;

import java.io.File;

public abstract class UnzippedEntry {
    protected final File file;

    public UnzippedEntry(File file, int i) {
        this.file = file;
    }

    public File getFile() {
        return this.file;
    }

    public abstract void fillValues(ContentValues contentValues);
}
