/*
 * Captures a collection and an SQLiteDatabase so that a later run calls TagHandler.clearTagTables
 * with exactly those two arguments.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;

final class TagHandlerLambda46 implements Runnable {
  /**
   * The reference is stored without copying, so clearTagTables sees whatever the caller changes in
   * this collection before run.
   */
  private final Collection collection;
  private final SQLiteDatabase database;

  private TagHandlerLambda46(Collection collection, SQLiteDatabase database) {
    this.collection = collection;
    this.database = database;
  }

  public static Runnable create(Collection collection, SQLiteDatabase database) {
    return new TagHandlerLambda46(collection, database);
  }

  @Override
  public void run() {
    TagHandler.clearTagTables(collection, database);
  }
}
