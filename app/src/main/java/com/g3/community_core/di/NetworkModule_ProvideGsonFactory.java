/*
 * Supplies Gson to Dagger: get() calls the module's provideGson through the static helper, and a
 * null from the module raises NullPointerException instead of being injected.
 */
package com.g3.community_core.di;

import com.google.gson.Gson;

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
public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
  private NetworkModule module;

  @Override
  public Gson get() {
    // Each call reaches the module again, with no caching here.
    return provideGson(module);
  }

  public static Gson provideGson(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
