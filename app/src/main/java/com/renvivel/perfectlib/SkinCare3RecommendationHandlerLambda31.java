/*
 * Packages a product write as a Runnable: create captures two maps, a SQLiteDatabase, two lists
 * and a multimap, and run passes them all to SkinCare3RecommendationHandler.writeProducts.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.thirdparty.com.google.common.collect.Multimap;

import java.util.List;
import java.util.Map;

final class SkinCare3RecommendationHandlerLambda31
implements Runnable {
    private final Map map;
    private final SQLiteDatabase database;
    private final List list;
    private final List otherList;
    private final Map otherMap;
    private final Multimap multimap;

    private SkinCare3RecommendationHandlerLambda31(Map map, SQLiteDatabase sQLiteDatabase, List list, List list2, Map map2, Multimap multimap) {
        this.map = map;
        this.database = sQLiteDatabase;
        this.list = list;
        this.otherList = list2;
        this.otherMap = map2;
        this.multimap = multimap;
    }

    public static Runnable create(Map map, SQLiteDatabase sQLiteDatabase, List list, List list2, Map map2, Multimap multimap) {
        return new SkinCare3RecommendationHandlerLambda31(map, sQLiteDatabase, list, list2, map2, multimap);
    }

    @Override
    public void run() {
        // The argument order is map, database, list, otherList, otherMap, multimap. The two lists
        // share a type and so do the two maps, so a swap would compile yet pass the wrong data.
        SkinCare3RecommendationHandler.writeProducts(this.map, this.database, this.list, this.otherList, this.otherMap, this.multimap);
    }
}
