/*
 * Hilt module that assembles the networking stack. A 5 MiB disk cache and a logging interceptor
 * feed two OkHttp clients, one headed by AuthInterceptor and one by G3AuthInterceptor. Each
 * Retrofit provider wraps a client with the base URL, TimeoutCallAdapterFactory and a Gson
 * converter, and the API interfaces are then created from a Retrofit. Debug tooling depends on
 * G3CommunityCore.instance.config?.isDebuggable, which is read each time a provider runs, so a
 * config set after those objects are built does not change them. A null config counts as not
 * debuggable.
 */
package com.g3.community_core.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.remote.G3CommunityApi
import com.g3.community_core.data.remote.G3VendorApi
import com.g3.community_core.util.network.AuthInterceptor
import com.g3.community_core.util.network.G3AuthInterceptor
import com.g3.community_core.util.network.TimeoutCallAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn
class NetworkModule {
    // Fun to get the base URL
    private fun resolveBaseUrl(): String {
        // A null config, or a baseUrl that is null, empty or whitespace-only, falls back to the
        // fixed default URL; for example, a baseUrl of "  " yields the default.
        return G3CommunityCore.instance.config?.baseUrl
            .takeIf { !it.isNullOrBlank() } ?: "https://jsonplaceholder.typicode.com/"
    }

    @Provides
    @ApplicationScope
    fun provideGson(): Gson = GsonBuilder()
        .setLenient()
        .create()


    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes in the app cache directory; both OkHttp providers take a
     * Cache from here.
     */
    @Provides
    @ApplicationScope
    fun provideCache(context: Context): Cache = Cache(context.cacheDir, 5 * 1024 * 1024)

    @Provides
    @ApplicationScope
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        // Only an explicit true selects BODY, which logs full request and response bodies; false
        // or a missing config selects NONE.
        loggingInterceptor.level =
            if (G3CommunityCore.instance.config?.isDebuggable == true) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        return loggingInterceptor
    }

    @Provides
    @ApplicationScope
    fun provideAuthInterceptor(): AuthInterceptor = AuthInterceptor()

    @Provides
    @ApplicationScope
    fun provideG3AuthInterceptor(): G3AuthInterceptor = G3AuthInterceptor()

    /**
     * Interceptors run in the order they are added: AuthInterceptor comes first, so Chucker and
     * the logger, which are added only in debug, see the request after AuthInterceptor has handled
     * it. Read and connect timeouts are one minute each.
     */
    @Provides
    @ApplicationScope
    @Named
    fun provideAuthOkHttpClient(
        context: Context,
        loggingInterceptor: HttpLoggingInterceptor,
        authInterceptor: AuthInterceptor,
        cache: Cache
    ): OkHttpClient = OkHttpClient.Builder()
        .cache(cache)
        .readTimeout(1, TimeUnit.MINUTES)
        .connectTimeout(1, TimeUnit.MINUTES)
        .addInterceptor(authInterceptor)
        .apply {
            if (G3CommunityCore.instance.config?.isDebuggable == true) {
                addInterceptor(ChuckerInterceptor.Builder(context).build())
                addInterceptor(loggingInterceptor)
            }
        }
        .build()

    /**
     * Built the same way as provideAuthOkHttpClient, except that G3AuthInterceptor heads the
     * chain.
     */
    @Provides
    @ApplicationScope
    @Named
    fun provideG3OkHttpClient(
        context: Context,
        loggingInterceptor: HttpLoggingInterceptor,
        g3AuthInterceptor: G3AuthInterceptor,
        cache: Cache
    ): OkHttpClient = OkHttpClient.Builder()
        .cache(cache)
        .readTimeout(1, TimeUnit.MINUTES)
        .connectTimeout(1, TimeUnit.MINUTES)
        .addInterceptor(g3AuthInterceptor)
        .apply {
            if (G3CommunityCore.instance.config?.isDebuggable == true) {
                addInterceptor(ChuckerInterceptor.Builder(context).build())
                addInterceptor(loggingInterceptor)
            }
        }
        .build()

    /**
     * GsonConverterFactory.create() makes its own default Gson, so the lenient setting from
     * provideGson does not reach Retrofit's parsing.
     */
    @Provides
    @ApplicationScope
    fun provideGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    /**
     * The base URL is resolved when this runs, and a configured baseUrl must end in '/', or
     * Retrofit.Builder.baseUrl throws IllegalArgumentException.
     */
    @Provides
    @ApplicationScope
    @Named
    fun provideRetrofit(okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory): Retrofit =
        Retrofit.Builder()
            .baseUrl(resolveBaseUrl())
            .addCallAdapterFactory(TimeoutCallAdapterFactory.create())
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()

    /**
     * Built exactly like provideRetrofit, from whichever client and converter factory are passed
     * in.
     */
    @Provides
    @ApplicationScope
    @Named
    fun provideSecondaryRetrofit(okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory): Retrofit =
        Retrofit.Builder()
            .baseUrl(resolveBaseUrl())
            .addCallAdapterFactory(TimeoutCallAdapterFactory.create())
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()

    /**
     * retrofit.create returns a proxy whose interface methods become HTTP calls against that
     * Retrofit's base URL and client.
     */
    @Provides
    @ApplicationScope
    fun provideCommunityApi(retrofit: Retrofit): G3CommunityApi = retrofit.create(G3CommunityApi::class.java)

    /**
     * The vendor API is created from a Retrofit in the same way, so it shares that Retrofit's base
     * URL, client and converter.
     */
    @Provides
    @ApplicationScope
    fun provideVendorApi(retrofit: Retrofit): G3VendorApi = retrofit.create(G3VendorApi::class.java)

    companion object
}
