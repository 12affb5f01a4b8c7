/*
 * Creates the ConditionalInfo table, then runs each index statement held by ConditionalInfoIndexes
 * against it. upgrade is the only entry point and fixes that order, since SQLite cannot build an
 * index on a table that does not yet exist.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.template.Contract;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

final class ConditionalInfoUpgrade
{
  private static void createNewTableIndexes(SQLiteDatabase database)
  {
    Log.log("DatabaseUpgrade_1_27", "[createNewTableIndexes] start");
    Iterator iterator = ConditionalInfoIndexes.statements.iterator();
    while (iterator.hasNext())
    {
      String statement = (String)iterator.next();
      database.execSQL(statement);
    }
    Log.log("DatabaseUpgrade_1_27", "[createNewTableIndexes] end");
  }

  private static void createNewTables(SQLiteDatabase database)
  {
    Log.log("DatabaseUpgrade_1_27", "[createNewTables] start");
    // GUID is unique with ON CONFLICT REPLACE, so inserting a row whose GUID already exists
    // deletes the old row and stores the new one under a fresh _id.
    database.execSQL("CREATE TABLE ConditionalInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT,GUID TEXT NOT NULL,Info TEXT,UNIQUE (GUID) ON CONFLICT REPLACE);");
    Log.log("DatabaseUpgrade_1_27", "[createNewTables] end");
  }

  static void upgrade(SQLiteDatabase database)
  {
    createNewTables(database);
    createNewTableIndexes(database);
  }

  static final class ConditionalInfoIndexes
  {
    static final List<String> statements = Collections.singletonList(Contract.createIndexCommand("ConditionalInfo", "GUID"));
  }
}
