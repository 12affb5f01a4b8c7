/*
 * Provides the G3Database: get() pulls a Context from its provider and hands it, with the
 * DatabaseModule, to the static provideUserDatabase, which calls the module's provideDatabase.
 */
package com.g3.community_core.di;

import android.content.Context;

import com.g3.community_core.data.local.G3Database;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvidesUserDatabaseFactory implements Factory<G3Database> {
  private DatabaseModule module;

  private Provider<Context> contextProvider;

  @Override
  public G3Database get() {
    // The Context is looked up on every call, and this factory keeps no instance, so any sharing
    // depends on the provider and binding scope.
    return provideUserDatabase(module, contextProvider.get());
  }

  // A null database from the module throws NullPointerException here instead of entering the
  // graph.
  public static G3Database provideUserDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
