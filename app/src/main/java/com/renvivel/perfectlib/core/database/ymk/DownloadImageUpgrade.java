/*
 * Adds a lastModified column to ProductMaskDetail and a type column to DownloadImage through
 * DbUtility, then indexes DownloadImage.type.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ymk.template.Contract;

final class DownloadImageUpgrade
{
  static void upgrade(SQLiteDatabase database)
  {
    DbUtility.addColumnIfMissing(database, "ProductMaskDetail", "lastModified", "INTEGER");
    DbUtility.addColumnIfMissing(database, "DownloadImage", "type", "TEXT");
    // Runs after the type column is added, because indexing a column the table lacks fails.
    database.execSQL(Contract.createIndex("index_downloaded_image_type", "DownloadImage", "type"));
  }
}
