/*
 * Supplies the AuthInterceptor binding: get() passes the held NetworkModule to the static
 * provideAuthInterceptor, which calls the module's provideAuthInterceptor.
 */
package com.g3.community_core.di;

import com.g3.community_core.util.network.AuthInterceptor;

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
public final class NetworkModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  private NetworkModule module;

  @Override
  public AuthInterceptor get() {
    return provideAuthInterceptor(module);
  }

  // Needs nothing but the module, so the module alone decides which interceptor is built; a null
  // result throws NullPointerException.
  public static AuthInterceptor provideAuthInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInterceptor());
  }
}
