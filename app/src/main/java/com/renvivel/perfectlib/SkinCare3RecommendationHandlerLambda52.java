/*
 * Runnable that passes a captured Collection and SQLiteDatabase to
 * SkinCare3RecommendationHandler.clearTables when run.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;

final class SkinCare3RecommendationHandlerLambda52 implements Runnable {
  private final Collection collection;
  private final SQLiteDatabase database;

  private SkinCare3RecommendationHandlerLambda52(final Collection collection, final SQLiteDatabase database) {
    this.collection = collection;
    this.database = database;
  }

  public static Runnable create(final Collection collection, final SQLiteDatabase database) {
    return new SkinCare3RecommendationHandlerLambda52(collection, database);
  }

  @Override
  public void run() {
    // The collection reference is kept as given, not copied, so clearTables sees any changes made
    // to it between create and run.
    SkinCare3RecommendationHandler.clearTables(this.collection, this.database);
  }
}
