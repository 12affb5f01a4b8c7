/*
 * Shared stateless predicate that filters patterns before downloading. It answers by querying the
 * database, so each call does one lookup.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.core.database.ymk.idsystem.IdSystemInfoDao;
import com.renvivel.perfectlib.ph.template.idc.MakeupItemTemplate;
import com.renvivel.thirdparty.com.google.common.base.Predicate;

// Keeps the patterns whose guid is not stored in the database yet.
final class NotDownloadedPredicate implements Predicate<MakeupItemTemplate> {

    private static final NotDownloadedPredicate instance = new NotDownloadedPredicate();

    private NotDownloadedPredicate() {
    }

    public static Predicate<MakeupItemTemplate> getInstance() {
        return instance;
    }

    /**
     * Returns true when the guid is not found, so a filter keeps only new patterns. Every
     * evaluation hits the database, and a filtered view evaluates again on each pass.
     */
    @Override
    public boolean apply(MakeupItemTemplate component) {
        SQLiteDatabase readableDatabase = YMKDatabase.getReadableDatabase2();
        return !IdSystemInfoDao.exists(readableDatabase, component.attr_guid);
    }

}
