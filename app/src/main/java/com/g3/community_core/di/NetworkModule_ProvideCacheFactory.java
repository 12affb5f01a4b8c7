/*
 * Produces the OkHttp Cache from a Context: get() pulls a Context from its provider and hands it,
 * with the NetworkModule, to the static provideCache, which delegates to the module's
 * provideCache.
 */
package com.g3.community_core.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Cache;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideCacheFactory implements Factory<Cache> {
  private NetworkModule module;

  private Provider<Context> contextProvider;

  @Override
  public Cache get() {
    // Each call resolves the Context anew; this factory itself does not cache the Cache.
    return provideCache(module, contextProvider.get());
  }

  // A null Cache from the module throws NullPointerException rather than being returned.
  public static Cache provideCache(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCache(context));
  }
}
