/*
 * Runnable that inserts the captured list into the given SQLite database through
 * ConditionalInfoDao.INSTANCE.insertAll.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import com.renvivel.perfectlib.core.database.ymk.conditionalinfo.ConditionalInfoDao;

final class ShadeFinderRecommendationHandlerLambda33 implements Runnable {
    private final SQLiteDatabase database;
    private final List list;

    private ShadeFinderRecommendationHandlerLambda33(SQLiteDatabase database, List list) {
        this.database = database;
        this.list = list;
    }

    public static Runnable create(SQLiteDatabase database, List list) {
        return new ShadeFinderRecommendationHandlerLambda33(database, list);
    }

    @Override
    public void run() {
        // The insert happens when and on whatever thread this runs, so the database handle must
        // still be open at that point.
        ConditionalInfoDao.INSTANCE.insertAll(this.database, this.list);
    }
}
