/*
 * Copies usage records of the LOOK and SKU types from the separate IdUsageDatabase into an IdUsage
 * table that it creates in the given YMK database. migrate wraps the work in an
 * IdUsageMigrationTask and hands it to DbUtility.runInTransaction together with the
 * IdUsageDatabase's readable connection. The task's run then calls back into createIdUsageTable
 * with the YMK database. The table and its KeyId index are created before any row is written,
 * because IdUsageDao.addOrUpdate writes into that table.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ph.database.mcsdk.IdUsageDatabase;
import com.renvivel.perfectlib.core.database.ymk.idusage.IdUsageDao;

import java.util.List;

final class IdUsageMigration {
    static void migrate(SQLiteDatabase db) {
        runMigrationTask(db);
    }

    static void createIdUsageTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS IdUsage(KeyId TEXT PRIMARY KEY NOT NULL DEFAULT ''," +
                "ValueTimestamp INTEGER DEFAULT 0," +
                "ValueType TEXT NOT NULL DEFAULT ''," +
                "ValueFolderPath TEXT NOT NULL DEFAULT ''," +
                "ValueFolderSizeInByte INTEGER DEFAULT 0);");

        db.execSQL("CREATE INDEX IF NOT EXISTS 'index_id_usage' ON IdUsage(KeyId)");

        // LOOK records are stored under MAKEUP_LOOK. The other fields are copied unchanged.
        List<IdUsageDatabase.IdUsageRecord> lookUsages = IdUsageDatabase
                .getInstance().findByType(IdUsageDatabase.UsageType.LOOK);

        for (IdUsageDatabase.IdUsageRecord lookUsage : lookUsages) {
            IdUsageDao.addOrUpdate(db, new IdUsageDao.UsageRecord(
                    lookUsage.getId(),
                    lookUsage.getTimestamp(),
                    IdUsageDao.UsageType.MAKEUP_LOOK,
                    lookUsage.getFolderPath(),
                    lookUsage.getFolderSizeInByte()));
        }

        // SKU records keep the SKU type. They are copied after all LOOK records.
        List<IdUsageDatabase.IdUsageRecord> skuUsages = IdUsageDatabase
                .getInstance().findByType(IdUsageDatabase.UsageType.SKU);

        for (IdUsageDatabase.IdUsageRecord skuUsage : skuUsages) {
            IdUsageDao.addOrUpdate(db, new IdUsageDao.UsageRecord(
                    skuUsage.getId(),
                    skuUsage.getTimestamp(),
                    IdUsageDao.UsageType.SKU,
                    skuUsage.getFolderPath(),
                    skuUsage.getFolderSizeInByte()));
        }
    }

    private static void runMigrationTask(SQLiteDatabase ymkDb) {
        // The transaction is opened on the source IdUsageDatabase connection. The YMK database
        // only reaches the task as an argument.
        final SQLiteDatabase idDb = IdUsageDatabase.getInstance().getReadableDatabase();
        DbUtility.runInTransaction(idDb, IdUsageMigrationTask.create(ymkDb));
    }

}
