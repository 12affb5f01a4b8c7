/*
 * Adds LookType to LookInfo and fills every existing row.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class LookTypeUpgrade
{
  private static void addLookTypeColumn(SQLiteDatabase database)
  {
    // The new column has no default, so rows added later stay NULL unless an insert sets it.
    database.execSQL("ALTER TABLE LookInfo ADD LookType TEXT");
    // Existing looks are all makeup looks
    database.execSQL("UPDATE LookInfo SET LookType = 'MAKEUP'");
  }

  static void upgrade(SQLiteDatabase database)
  {
    addLookTypeColumn(database);
  }
}
