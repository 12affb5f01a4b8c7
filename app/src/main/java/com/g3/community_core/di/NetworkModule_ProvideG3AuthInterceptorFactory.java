/*
 * Supplies the auth interceptor to Dagger: get() hands the module to the static provider method,
 * which calls provideG3AuthInterceptor on it and throws NullPointerException if that returns null,
 * so a null never reaches an injection site.
 */
package com.g3.community_core.di;

import com.g3.community_core.util.network.G3AuthInterceptor;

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
public final class NetworkModule_ProvideG3AuthInterceptorFactory implements Factory<G3AuthInterceptor> {
  private NetworkModule module;

  @Override
  public G3AuthInterceptor get() {
    return provideG3AuthInterceptor(module);
  }

  // Static, so it can be called without a factory instance; it makes the same null check that
  // get() goes through.
  public static G3AuthInterceptor provideG3AuthInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideG3AuthInterceptor());
  }
}
