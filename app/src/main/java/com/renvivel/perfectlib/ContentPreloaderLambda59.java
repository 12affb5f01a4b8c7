/*
 * A Runnable that records a string value as an id-system entry in a given SQLite database by
 * building an IdSystemInfo and inserting it.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;
import com.renvivel.perfectlib.core.database.ymk.idsystem.IdSystemInfoDao;
import com.renvivel.perfectlib.ph.template.IdSystemInfo;

final class ContentPreloaderLambda59 implements Runnable {
    private final SQLiteDatabase database;
    private final String value;

    private ContentPreloaderLambda59(SQLiteDatabase database, String value) {
        this.database = database;
        this.value = value;
    }

    public static Runnable create(SQLiteDatabase database, String value) {
        return new ContentPreloaderLambda59(database, value);
    }

    @Override
    public void run() {
        // The database handle is captured at creation, not looked up on run. The insert therefore
        // targets that handle even when it runs later.
        IdSystemInfoDao.insert(this.database, new IdSystemInfo(this.value));
    }
}
