/*
 * Supplies an HttpLoggingInterceptor to Dagger, the same type that both OkHttpClient factories
 * request. get() delegates to the module, and a null result throws NullPointerException.
 */
package com.g3.community_core.di;

import okhttp3.logging.HttpLoggingInterceptor;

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
public final class NetworkModule_ProvideHTTPLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private NetworkModule module;

  @Override
  public HttpLoggingInterceptor get() {
    // The module is asked again on every call.
    return provideHttpLoggingInterceptor(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor());
  }
}
