/*
 * Supplies an Android Context to the dependency graph: get() forwards the held AppModule to the
 * static provideContext, which calls the module's provideContext.
 */
package com.g3.community_core.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesContextFactory implements Factory<Context> {
  private AppModule module;

  @Override
  public Context get() {
    return provideContext(module);
  }

  // Static so the component can call it without a factory instance; if the module returns null,
  // NullPointerException is thrown rather than null being passed on.
  public static Context provideContext(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
