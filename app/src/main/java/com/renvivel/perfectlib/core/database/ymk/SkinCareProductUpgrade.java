/*
 * Creates SkinCareProduct and SkinCareProductRelation with the same column layout as the SkinCare3
 * tables, then runs the product index list and the relation index list in turn. upgrade calls
 * table creation first because the index statements name these tables. The plain CREATE TABLE
 * statements make the step one-shot: a second run on the same database fails.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.template.Contract;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

final class SkinCareProductUpgrade
{
  private static void createNewTableIndexes(SQLiteDatabase database)
  {
    Log.log("DatabaseUpgrade_1_25", "[createNewTableIndexes] start");
    Iterator productIterator = SkinCareProductIndexes.statements.iterator();
    while (productIterator.hasNext())
    {
      String productStatement = (String)productIterator.next();
      database.execSQL(productStatement);
    }
    Iterator relationIterator = SkinCareProductRelationIndexes.statements.iterator();
    while (relationIterator.hasNext())
    {
      String relationStatement = (String)relationIterator.next();
      database.execSQL(relationStatement);
    }
    Log.log("DatabaseUpgrade_1_25", "[createNewTableIndexes] end");
  }

  private static void createNewTables(SQLiteDatabase database)
  {
    Log.log("DatabaseUpgrade_1_25", "[createNewTables] start");
    // ProductId is unique with REPLACE on conflict, so writing a product again overwrites its
    // earlier Payload and LastModified row.
    database.execSQL("CREATE TABLE SkinCareProduct (_id INTEGER PRIMARY KEY AUTOINCREMENT,ProductId TEXT NOT NULL,Payload TEXT,LastModified INTEGER,UNIQUE (ProductId) ON CONFLICT REPLACE);");
    // Each (ProductId, ReferencedId) link is stored once; re-inserting it replaces the old row.
    database.execSQL("CREATE TABLE SkinCareProductRelation (_id INTEGER PRIMARY KEY AUTOINCREMENT,ProductId TEXT NOT NULL,ReferencedId TEXT NOT NULL,UNIQUE (ProductId,ReferencedId) ON CONFLICT REPLACE);");
    Log.log("DatabaseUpgrade_1_25", "[createNewTables] end");
  }

  static void upgrade(SQLiteDatabase database)
  {
    createNewTables(database);
    createNewTableIndexes(database);
  }

  static final class SkinCareProductIndexes
  {
    static final List<String> statements = Collections.singletonList(Contract.createIndexCommand("SkinCareProduct", "ProductId"));
  }

  static final class SkinCareProductRelationIndexes
  {
    static final List<String> statements = Collections.singletonList(Contract.createIndexCommand("SkinCareProductRelation", "ProductId", "ReferencedId"));
  }
}
