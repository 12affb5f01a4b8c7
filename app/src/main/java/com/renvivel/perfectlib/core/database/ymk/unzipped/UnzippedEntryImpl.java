/*
 * A concrete entry built from a File or a path string; its fillValues adds nothing, so it
 * contributes no columns.
 */
package com.renvivel.perfectlib.core.database.ymk.unzipped;

import android.content.ContentValues;

import java.io.File;

public class UnzippedEntryImpl extends UnzippedEntry {
    public UnzippedEntryImpl(File file, int i) {
        super(file, i);
    }

    @Override
    public void fillValues(ContentValues contentValues) {
    }

    public UnzippedEntryImpl(String str, int i) {
        super(new File(str), i);
    }
}
