/*
 * Adds a nullable extraData text column to SkuItem; existing rows read NULL there.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class SkuItemExtraDataUpgrade
{
  private static void addExtraDataColumn(SQLiteDatabase database)
  {
    // Fails if the column already exists.
    database.execSQL("ALTER TABLE SkuItem ADD extraData TEXT");
  }

  static void upgrade(SQLiteDatabase database)
  {
    addExtraDataColumn(database);
  }
}
