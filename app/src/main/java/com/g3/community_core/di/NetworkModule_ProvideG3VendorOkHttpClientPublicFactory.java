/*
 * Builds the vendor OkHttpClient for Dagger. get() resolves the context, logging interceptor,
 * G3AuthInterceptor and cache from their providers, in that order, and hands them with the module
 * to provideG3OkHttpClient. The static method throws NullPointerException if the module returns
 * null.
 */
package com.g3.community_core.di;

import android.content.Context;
import com.g3.community_core.util.network.G3AuthInterceptor;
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
public final class NetworkModule_ProvideG3VendorOkHttpClientPublicFactory implements Factory<OkHttpClient> {
  private NetworkModule module;

  private Provider<Context> contextProvider;

  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  // The interceptor type here is the one thing that sets this client apart from the one built with
  // AuthInterceptor.
  private Provider<G3AuthInterceptor> g3AuthInterceptorProvider;

  private Provider<Cache> cacheProvider;

  @Override
  public OkHttpClient get() {
    // All four dependencies are requested again on each get(), and no client is kept in this
    // class.
    return provideG3OkHttpClient(module, contextProvider.get(), loggingInterceptorProvider.get(), g3AuthInterceptorProvider.get(), cacheProvider.get());
  }

  public static OkHttpClient provideG3OkHttpClient(NetworkModule instance, Context context, HttpLoggingInterceptor loggingInterceptor, G3AuthInterceptor g3AuthInterceptor, Cache cache) {
    return Preconditions.checkNotNullFromProvides(instance.provideG3OkHttpClient(context, loggingInterceptor, g3AuthInterceptor, cache));
  }
}
