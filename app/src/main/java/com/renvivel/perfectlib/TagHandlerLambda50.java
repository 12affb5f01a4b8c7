/*
 * Captures every argument of TagHandler.insertToDb so the insert can run later as a Runnable with
 * exactly those values. The arguments are a collection, an SQLiteDatabase, a TagHandler.Type,
 * three lists and an iterable.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;
import java.util.List;

final class TagHandlerLambda50 implements Runnable {
  private final Collection collection;
  private final SQLiteDatabase database;
  private final TagHandler.Type type;
  /**
   * All of these references are stored without copying, so insertToDb sees any change made to the
   * lists or the iterable before run.
   */
  private final List list;
  private final Iterable iterable;
  private final List list1;
  private final List list2;

  private TagHandlerLambda50(Collection collection, SQLiteDatabase database,
      TagHandler.Type type, List list, Iterable iterable, List list1,
      List list2) {
    this.collection = collection;
    this.database = database;
    this.type = type;
    this.list = list;
    this.iterable = iterable;
    this.list1 = list1;
    this.list2 = list2;
  }

  public static Runnable create(Collection collection, SQLiteDatabase database,
      TagHandler.Type type, List list, Iterable iterable, List list1,
      List list2) {
    // The argument order must match insertToDb's parameter order, because several parameters share
    // the List type and a swapped pair would still compile.
    return new TagHandlerLambda50(collection, database, type, list, iterable, list1, list2);
  }

  @Override
  public void run() {
    TagHandler.insertToDb(collection, database, type, list, iterable, list1, list2);
  }
}
