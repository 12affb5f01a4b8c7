/*
 * Builds the authenticated OkHttpClient for Dagger. get() resolves the context, logging
 * interceptor, AuthInterceptor and cache, in that order, and passes them with the module to
 * provideAuthOkHttpClient. A null result throws NullPointerException. The vendor client is built
 * the same way and differs only in its interceptor type and in the module method it calls.
 */
package com.g3.community_core.di;

import android.content.Context;
import com.g3.community_core.util.network.AuthInterceptor;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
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
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private NetworkModule module;

  private Provider<Context> contextProvider;

  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<AuthInterceptor> authInterceptorProvider;

  private Provider<Cache> cacheProvider;

  @Override
  public OkHttpClient get() {
    // Dependencies come fresh from their providers on each call, and no client is stored here.
    return provideAuthOkHttpClient(module, contextProvider.get(), loggingInterceptorProvider.get(), authInterceptorProvider.get(), cacheProvider.get());
  }

  public static OkHttpClient provideAuthOkHttpClient(NetworkModule instance, Context context, HttpLoggingInterceptor loggingInterceptor, AuthInterceptor authInterceptor, Cache cache) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthOkHttpClient(context, loggingInterceptor, authInterceptor, cache));
  }
}
