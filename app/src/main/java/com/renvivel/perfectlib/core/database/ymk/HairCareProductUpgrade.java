/*
 * Creates the HairCareProduct table and then the single index from HairCareProductIndexes, which
 * covers its Guid column. upgrade fixes that order, and both steps log their start and end under a
 * fixed tag.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.template.Contract;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

final class HairCareProductUpgrade
{
  private static void createNewTableIndexes(SQLiteDatabase database)
  {
    Log.log("DatabaseUpgrade_1_22", "[createNewTableIndexes] start");
    Iterator iterator = HairCareProductIndexes.statements.iterator();
    while (iterator.hasNext())
    {
      String statement = (String)iterator.next();
      database.execSQL(statement);
    }
    Log.log("DatabaseUpgrade_1_22", "[createNewTableIndexes] end");
  }

  private static void createNewTables(SQLiteDatabase database)
  {
    Log.log("DatabaseUpgrade_1_22", "[createNewTables] start");
    // ProductId is the unique key with ON CONFLICT REPLACE, so a second row with the same
    // ProductId replaces the first and gets a new _id. Guid carries no uniqueness rule.
    database.execSQL("CREATE TABLE HairCareProduct (_id INTEGER PRIMARY KEY AUTOINCREMENT,Guid TEXT NOT NULL,Type TEXT,ProductId TEXT NOT NULL,Category TEXT,CustomerId INTEGER,Vendor TEXT,ExpiredDate TEXT,LastModified INTEGER,ProductLastModified INTEGER,MakeupVersion TEXT,Metadata TEXT,UNIQUE (ProductId) ON CONFLICT REPLACE);");
    Log.log("DatabaseUpgrade_1_22", "[createNewTables] end");
  }

  static void upgrade(SQLiteDatabase database)
  {
    createNewTables(database);
    createNewTableIndexes(database);
  }

  public static final class HairCareProductIndexes
  {
    /**
     * Uses an explicitly named index, unlike the createIndexCommand calls in the other upgrades.
     */
    private static final List<String> statements = Collections.singletonList(Contract.createIndex("index_hair_care_product_guid", "HairCareProduct", "Guid"));
  }
}
