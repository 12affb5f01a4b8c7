/*
 * Creates SkinCare3Product and SkinCare3ProductRelation, then runs the indexes from the two nested
 * holder classes, product first and relation second. Products are stored as one Payload text per
 * ProductId. The relation table links a ProductId to the ids it references.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.template.Contract;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

final class SkinCare3ProductUpgrade
{
  private static void createNewTableIndexes(SQLiteDatabase database)
  {
    Log.log("DatabaseUpgrade_1_26", "[createNewTableIndexes] start");
    Iterator productIterator = SkinCare3ProductIndexes.statements.iterator();
    while (productIterator.hasNext())
    {
      String productStatement = (String)productIterator.next();
      database.execSQL(productStatement);
    }
    Iterator relationIterator = SkinCare3ProductRelationIndexes.statements.iterator();
    while (relationIterator.hasNext())
    {
      String relationStatement = (String)relationIterator.next();
      database.execSQL(relationStatement);
    }
    Log.log("DatabaseUpgrade_1_26", "[createNewTableIndexes] end");
  }

  private static void createNewTables(SQLiteDatabase database)
  {
    Log.log("DatabaseUpgrade_1_26", "[createNewTables] start");
    // Holds one row per ProductId; storing the same ProductId again replaces the row and gives it
    // a new _id.
    database.execSQL("CREATE TABLE SkinCare3Product (_id INTEGER PRIMARY KEY AUTOINCREMENT,ProductId TEXT NOT NULL,Payload TEXT,LastModified INTEGER,UNIQUE (ProductId) ON CONFLICT REPLACE);");
    // The unique pair lets a product reference many ids, while a repeated link just replaces
    // itself.
    database.execSQL("CREATE TABLE SkinCare3ProductRelation (_id INTEGER PRIMARY KEY AUTOINCREMENT,ProductId TEXT NOT NULL,ReferencedId TEXT NOT NULL,UNIQUE (ProductId,ReferencedId) ON CONFLICT REPLACE);");
    Log.log("DatabaseUpgrade_1_26", "[createNewTables] end");
  }

  static void upgrade(SQLiteDatabase database)
  {
    createNewTables(database);
    // Must follow createNewTables, since each index targets a table created there.
    createNewTableIndexes(database);
  }

  static final class SkinCare3ProductIndexes
  {
    static final List<String> statements = Collections.singletonList(Contract.createIndexCommand("SkinCare3Product", "ProductId"));
  }

  static final class SkinCare3ProductRelationIndexes
  {
    static final List<String> statements = Collections.singletonList(Contract.createIndexCommand("SkinCare3ProductRelation", "ProductId", "ReferencedId"));
  }
}
