/*
 * Builds three tag tables, GenericTagGroup, GenericTag and GenericTagGuid, and then their indexes,
 * in the fixed order set by upgrade. Each nested holder class supplies one index statement built
 * by Contract, and createNewTableIndexes executes the group, tag and guid lists one after another.
 * Plain CREATE TABLE is used, so running upgrade against a database that already holds these
 * tables fails with an SQL error.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.template.Contract;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

final class GenericTagUpgrade
{
  private static void createNewTableIndexes(SQLiteDatabase database)
  {
    Log.log("DatabaseUpgrade_1_23", "[createNewTableIndexes] start");
    Iterator groupIterator = GenericTagGroupIndexes.statements.iterator();
    while (groupIterator.hasNext())
    {
      String groupStatement = (String)groupIterator.next();
      database.execSQL(groupStatement);
    }
    Iterator tagIterator = GenericTagIndexes.statements.iterator();
    while (tagIterator.hasNext())
    {
      String tagStatement = (String)tagIterator.next();
      database.execSQL(tagStatement);
    }
    Iterator guidIterator = GenericTagGuidIndexes.statements.iterator();
    while (guidIterator.hasNext())
    {
      String guidStatement = (String)guidIterator.next();
      database.execSQL(guidStatement);
    }
    Log.log("DatabaseUpgrade_1_23", "[createNewTableIndexes] end");
  }

  private static void createNewTables(SQLiteDatabase database)
  {
    Log.log("DatabaseUpgrade_1_23", "[createNewTables] start");
    // Rows are keyed by the (Type, Id) pair, so a duplicate pair replaces the earlier row rather
    // than failing the insert.
    database.execSQL("CREATE TABLE GenericTagGroup (_id INTEGER PRIMARY KEY AUTOINCREMENT,Type TEXT NOT NULL,Id INTEGER,Name TEXT,IsFreeTag INTEGER,UNIQUE (Type,Id) ON CONFLICT REPLACE);");
    database.execSQL("CREATE TABLE GenericTag (_id INTEGER PRIMARY KEY AUTOINCREMENT,Type TEXT NOT NULL,TagGroupId INTEGER,Id INTEGER,Name TEXT,ImgURL TEXT,UNIQUE (Type,Id) ON CONFLICT REPLACE);");
    // Uniqueness spans Type, TagId and Guid together, so one Guid may appear under several tags or
    // types, but each combination is kept only once.
    database.execSQL("CREATE TABLE GenericTagGuid (_id INTEGER PRIMARY KEY AUTOINCREMENT,Type TEXT NOT NULL,SubType TEXT NOT NULL,TagId INTEGER,Is3d INTEGER,Guid TEXT NOT NULL,UNIQUE (Type,TagId,Guid) ON CONFLICT REPLACE);");
    Log.log("DatabaseUpgrade_1_23", "[createNewTables] end");
  }

  static void upgrade(SQLiteDatabase database)
  {
    createNewTables(database);
    // Indexes run second because each statement refers to a table created just above.
    createNewTableIndexes(database);
  }

  static final class GenericTagGroupIndexes
  {
    static final List<String> statements = Collections.singletonList(Contract.createIndexCommand("GenericTagGroup", "Type"));
  }

  static final class GenericTagGuidIndexes
  {
    static final List<String> statements = Collections.singletonList(Contract.createIndexCommand("GenericTagGuid", "Type", "SubType", "TagId", "Is3d"));
  }

  static final class GenericTagIndexes
  {
    static final List<String> statements = Collections.singletonList(Contract.createIndexCommand("GenericTag", "Type", "TagGroupId"));
  }
}
