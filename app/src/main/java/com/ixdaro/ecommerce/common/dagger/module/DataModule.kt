/*
 * Sets up the app's data layer for Dagger: preferences-backed storage, a lenient Gson, OkHttp
 * clients, Retrofit instances for several base URLs, a socket.io connection, and analytics and
 * deep-link helpers. Each client is built from an ordered chain of interceptors. These
 * interceptors rewrite every outgoing request with query parameters (vendor, language, country,
 * optional skipCache) and auth headers read from SharedPreferencesManager at request time. Some
 * interceptors also block on a reCAPTCHA token when the Retrofit method behind the request carries
 * @RECAPTCHA. Qualifiers decide which interceptor goes into which client, and which client goes
 * into which Retrofit. Request rewriting also depends on the global App.isSkipCacheEnabled flag.
 */
package com.ixdaro.ecommerce.common.dagger.module

import android.app.Application
import android.content.pm.PackageManager
import com.google.android.gms.common.api.ApiException
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.common.RecaptchaUtility
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.RxBus
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore
import com.ixdaro.ecommerce.common.data.remote.MockInterceptor
import com.ixdaro.ecommerce.common.data.remote.RECAPTCHA
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiverImpl
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.livedatautil.LiveDataCallAdapterFactory
import com.ixdaro.ecommerce.product.branch.BranchAnalytics
import com.ixdaro.ecommerce.scratchcard.data.repository.ScratchCardRepository
import com.orhanobut.logger.Logger
import dagger.Module
import dagger.Provides
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class DataModule {

    /**
     * The preferences manager gets the same Gson singleton used by the local store and every
     * Retrofit converter, so they all share one serialization configuration.
     */
    @Provides
    @Singleton
    fun provideSharedPreferencesManager(
        context: Application,
        gson: Gson
    ): SharedPreferencesManager {
        return SharedPreferencesManager(context, gson)
    }

    /**
     * Both nullable arguments are passed through unchanged; any null handling is up to
     * AppLocalDataStore.
     */
    @Provides
    @Singleton
    fun provideAppLocalDataStore(
        mSharedPreferencesManager: SharedPreferencesManager?,
        gson: Gson?
    ): AppLocalDataStore {
        return AppLocalDataStore(mSharedPreferencesManager, gson)
    }

    /**
     * Lenient mode lets Gson accept JSON that strict parsing rejects. This single instance is
     * shared by local storage and all Retrofit converters built here.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson {
        return GsonBuilder()
            .setLenient()
            .create()
    }

    /**
     * Adds vendorCode, the node access token and app identity headers to each request, or provides
     * no interceptor at all when no token is stored.
     */
    @Singleton
    @Named
    @Provides
    fun provideTokenInterceptor(mPrefs: SharedPreferencesManager): Interceptor? {
        // Because the binding is a singleton, this null check runs once, when Dagger first builds
        // it. Clients that receive null simply skip the interceptor (see the ?.let calls below).
        return if (mPrefs.accessTokenNode == null) null else (Interceptor { chain -> chain.run {
            val request = chain.request()
            val urlBuilder = request.url.newBuilder()
            // vendorCode is appended without checking whether the URL already has one.
            urlBuilder.addQueryParameter(
                "vendorCode",
                mPrefs.vendorCode
            )
            // With skip-cache enabled, GET requests also get a unique skipCache parameter (see
            // addSkipCache).
            if (App.isSkipCacheEnabled)
                addSkipCache(request.method, urlBuilder)
            val url = urlBuilder.build()
            // Rebuilding with the original method and body keeps POST/PUT payloads intact while
            // only the URL changes.
            val requestBuilder = request.newBuilder().method(request.method, request.body)
                .url(url)
            requestBuilder.addHeader(
                "x-access-token",
                mPrefs.accessTokenNode!!
            )
            requestBuilder.addHeader(
                "mobile-app-version",
                "2.42.3"
            )
            requestBuilder.addHeader(
                "device-type",
                "android_ecom"
            )

            // proceed resolves on the chain through the chain.run receiver, handing the rewritten
            // request to the next interceptor.
            proceed(requestBuilder.build())
        }
        })
    }

    /**
     * Gzip-compresses request bodies before they leave the client, adding a Content-Encoding
     * header. Requests without a body and multipart uploads pass through untouched.
     */
    @Provides
    @Singleton
    @Named
    fun provideGzipInterceptor() : Interceptor{
        return Interceptor { chain ->
            val originalRequest = chain.request()

            val body = originalRequest.body

            return@Interceptor if (body == null) chain.proceed(originalRequest) else {
                val contentType = body.contentType()
                // Multipart bodies are sent as they are; only other content types are compressed.
                if (contentType?.type == "multipart") chain.proceed(originalRequest)
                else {
                    // header() replaces any existing Content-Encoding value rather than adding a
                    // second one. The body is gzipped and then buffered so its length is known up
                    // front.
                    val compressedRequest = originalRequest.newBuilder()
                        .header("Content-Encoding", "gzip")
                        .method(originalRequest.method, forceContentLength(gzipBody(body)))
                        .build()
                    chain.proceed(compressedRequest)
                }
            } ?: chain.proceed(originalRequest)
        }
    }

    /**
     * Writing the body into an in-memory Buffer runs the whole (here gzipping) body once, so the
     * full compressed payload sits in memory. The wrapper receives both the original body and that
     * buffer.
     */
    private fun forceContentLength(requestBody: RequestBody): RequestBody {
        val buffer = Buffer()
        requestBody.writeTo(buffer)
        return DataModuleForceContentLengthClosure(requestBody, buffer)
    }

    /**
     * Wraps the body in a closure object; the compression itself happens when that body is
     * written.
     */
    private fun gzipBody(body: RequestBody): RequestBody {
        return DataModuleGzipClosure(body)
    }

    /**
     * OkHttp's Cache size is in bytes, so this is a 1024-byte cache in the app's cache directory,
     * shared by every client that takes it.
     */
    @Provides
    @Singleton
    fun provideCache(application: Application): Cache {
        val cacheSize: Long = 1024
        return Cache(application.cacheDir, cacheSize)
    }

    /**
     * Minimal client: only the connectivity check and logging, with OkHttp default timeouts, no
     * cache, no auth and no gzip.
     */
    @Provides
    @Singleton
    @Named
    fun provideLoggedOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        application: Application?
    ): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            addInterceptor(NetworkUtil.connectivityInterceptor(application!!))
            addInterceptor(loggingInterceptor)
        }.build()
    }

    /**
     * Like the logged client, but an optional auth or filter interceptor runs first. No cache, no
     * gzip and default timeouts.
     */
    @Provides
    @Singleton
    @Named
    fun provideInterceptedOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        @Named interceptor: Interceptor?,
        application: Application?
    ): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            // A null interceptor (for example when the token interceptor found no token) is
            // skipped, not added.
            interceptor?.let { addInterceptor(it) }
            addInterceptor(NetworkUtil.connectivityInterceptor(application!!))
            addInterceptor(loggingInterceptor)
        }.build()
    }

    /**
     * Full client: 90-second timeouts, the shared cache, and the full chain. OkHttp runs
     * application interceptors in the order added, so the URL and headers are rewritten first and
     * the mock interceptor sees the rewritten request. Gzip runs last, so the logging interceptor
     * sees the uncompressed body.
     */
    @Provides
    @Singleton
    @Named
    fun provideNetworkOkHttpClient(
        cache: Cache?,
        loggingInterceptor: HttpLoggingInterceptor,
        @Named interceptor: Interceptor?,
        @Named mockInterceptor: Interceptor?,
        @Named gzipInterceptor: Interceptor,
        application: Application?
    ): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            // Connect, read and write each get 90 seconds instead of OkHttp's shorter defaults.
            connectTimeout(90, TimeUnit.SECONDS)
            readTimeout(90, TimeUnit.SECONDS)
            writeTimeout(90, TimeUnit.SECONDS)
            cache(cache)
            interceptor?.let { addInterceptor(it) }
            mockInterceptor?.let { addInterceptor(it) }
            addInterceptor(NetworkUtil.connectivityInterceptor(application!!))
            addInterceptor(loggingInterceptor)
            addInterceptor(gzipInterceptor)
        }.build()
    }
    /**
     * Same interceptor order as the network client (auth, mock, connectivity, logging, gzip).
     */
    @Provides
    @Singleton
    @Named
    fun provideCachedOkHttpClient(
        cache: Cache?,
        loggingInterceptor: HttpLoggingInterceptor,
        @Named interceptor: Interceptor?,
        @Named mockInterceptor: Interceptor?,
        @Named gzipInterceptor: Interceptor,
        application: Application?
    ): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            // This client sets no explicit timeouts, so OkHttp's default timeouts apply.
            cache(cache)
            interceptor?.let { addInterceptor(it) }
            mockInterceptor?.let { addInterceptor(it) }
            addInterceptor(NetworkUtil.connectivityInterceptor(application!!))
            addInterceptor(loggingInterceptor)
            addInterceptor(gzipInterceptor)
        }.build()
    }

    /**
     * Identical in timeouts, cache and interceptor order to the network client; it differs only in
     * the qualified inputs Dagger passes in.
     */
    @Provides
    @Singleton
    @Named
    fun provideFullOkHttpClient(
        cache: Cache?,
        loggingInterceptor: HttpLoggingInterceptor,
        @Named interceptor: Interceptor?,
        @Named mockInterceptor: Interceptor?,
        @Named gzipInterceptor: Interceptor,
        application: Application?
    ): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            connectTimeout(90, TimeUnit.SECONDS)
            readTimeout(90, TimeUnit.SECONDS)
            writeTimeout(90, TimeUnit.SECONDS)
            cache(cache)
            interceptor?.let { addInterceptor(it) }
            mockInterceptor?.let { addInterceptor(it) }
            addInterceptor(NetworkUtil.connectivityInterceptor(application!!))
            addInterceptor(loggingInterceptor)
            addInterceptor(gzipInterceptor)
        }.build()
    }

    /**
     * Same configuration as the full client above; only its qualifier and injected interceptors
     * can differ.
     */
    @Provides
    @Singleton
    @Named
    fun provideFullOkHttpClientAlt(
        cache: Cache?,
        loggingInterceptor: HttpLoggingInterceptor,
        @Named interceptor: Interceptor?,
        @Named mockInterceptor: Interceptor?,
        @Named gzipInterceptor: Interceptor,
        application: Application?
    ): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            connectTimeout(90, TimeUnit.SECONDS)
            readTimeout(90, TimeUnit.SECONDS)
            writeTimeout(90, TimeUnit.SECONDS)
            cache(cache)
            interceptor?.let { addInterceptor(it) }
            mockInterceptor?.let { addInterceptor(it) }
            addInterceptor(NetworkUtil.connectivityInterceptor(application!!))
            addInterceptor(loggingInterceptor)
            addInterceptor(gzipInterceptor)
        }.build()
    }

    /**
     * Same 90-second timeouts and interceptor order as the other full clients.
     */
    @Provides
    @Singleton
    @Named
    fun provideTimedOkHttpClient(
        cache: Cache?,
        loggingInterceptor: HttpLoggingInterceptor,
        @Named interceptor: Interceptor?,
        @Named mockInterceptor: Interceptor?,
        @Named gzipInterceptor: Interceptor,
        application: Application?
    ): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            connectTimeout(90, TimeUnit.SECONDS)
            readTimeout(90, TimeUnit.SECONDS)
            writeTimeout(90, TimeUnit.SECONDS)
            cache(cache)
            interceptor?.let { addInterceptor(it) }
            mockInterceptor?.let { addInterceptor(it) }
            addInterceptor(NetworkUtil.connectivityInterceptor(application!!))
            addInterceptor(loggingInterceptor)
            addInterceptor(gzipInterceptor)
        }.build()
    }
    /**
     * Same 90-second timeouts and interceptor order, with gzip last, as the other full clients.
     */
    @Provides
    @Singleton
    @Named
    fun provideTimedGzipOkHttpClient(
        cache: Cache?,
        loggingInterceptor: HttpLoggingInterceptor,
        @Named interceptor: Interceptor?,
        @Named mockInterceptor: Interceptor?,
        @Named gzipInterceptor: Interceptor,
        application: Application?
    ): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            connectTimeout(90, TimeUnit.SECONDS)
            readTimeout(90, TimeUnit.SECONDS)
            writeTimeout(90, TimeUnit.SECONDS)
            cache(cache)
            interceptor?.let { addInterceptor(it) }
            mockInterceptor?.let { addInterceptor(it) }
            addInterceptor(NetworkUtil.connectivityInterceptor(application!!))
            addInterceptor(loggingInterceptor)
            addInterceptor(gzipInterceptor)
        }.build()
    }

    /**
     * The connectivity check is added before the optional interceptor here, so it runs before any
     * URL or header rewriting, unlike in the other clients.
     */
    @Provides
    @Singleton
    @Named
    fun provideSimpleOkHttpClient(
        cache: Cache?,
        loggingInterceptor: HttpLoggingInterceptor,
        @Named interceptor: Interceptor?,
        application: Application?
    ): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            // This client has no gzip and default timeouts. The interceptor is optional.
            addInterceptor(NetworkUtil.connectivityInterceptor(application!!))
            cache(cache)
            interceptor?.let {
                addInterceptor(it)
            }

            addInterceptor(loggingInterceptor)
        }.build()
    }

    /**
     * Shared by every client built in this module.
     */
    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Both sides of the comparison are the same literal, so the level is always NONE and no
        // request or response content is logged.
        httpLoggingInterceptor.setLevel(
            if ("prod".equals("prod", true))
                HttpLoggingInterceptor.Level.NONE
            else
                HttpLoggingInterceptor.Level.BODY
        )
        return httpLoggingInterceptor
    }

    /**
     * Adds the vendor, language and country filters only where the URL lacks them, adds apikey and
     * app identity headers, and obtains a reCAPTCHA token when the Retrofit method asks for one.
     */
    @Singleton
    @Named
    @Provides
    fun provideDefaultFilterInterceptor(
        mPrefs: SharedPreferencesManager
    ): Interceptor? {
        return Interceptor { chain ->
            val request = chain.request()
            val oldUrl = request.url
            val newUrl =
                try {
                    // An absent languageFilter gives null, which is not equal to "EN", so it takes
                    // this branch. Example: ?languageFilter=AR with no vendorCode gets vendorCode
                    // and countryFilter added. ?languageFilter=EN skips all three additions.
                    if (!oldUrl.queryParameter("languageFilter").equals("EN")) {
                        val urlBuilder = oldUrl.newBuilder()

                        // Each parameter is added only when missing, so values set by the caller
                        // win over stored preferences.
                        if (!oldUrl.queryParameterNames.contains("vendorCode")) {
                            urlBuilder.addQueryParameter(
                                "vendorCode",
                                mPrefs.vendorCode
                            )
                        }
                        if (!oldUrl.queryParameterNames.contains("languageFilter")) {
                            urlBuilder.addQueryParameter(
                                "languageFilter",
                                mPrefs.countryLang
                            )
                        }
                        if (!oldUrl.queryParameterNames.contains("countryFilter")) {
                            urlBuilder.addQueryParameter(
                                "countryFilter",
                                mPrefs.countryCode
                            )
                        }
                        if (App.isSkipCacheEnabled)
                            addSkipCache(request.method, urlBuilder)
                        urlBuilder.build()
                    } else {
                        // English requests keep their parameters exactly as sent; only skipCache
                        // may be added.
                        val urlBuilder =  oldUrl.newBuilder()
                        if (App.isSkipCacheEnabled)
                            addSkipCache(request.method, urlBuilder)
                        urlBuilder.build()
                    }
                } catch (e: Exception) {
                    // If building the URL throws, the exception is logged and all three parameters
                    // are appended unconditionally, even if the URL already had them.
                    ExceptionLogger.logException(e)
                    val urlBuilder = oldUrl.newBuilder()
                    if (App.isSkipCacheEnabled)
                        addSkipCache(request.method, urlBuilder)
                    urlBuilder.addQueryParameter(
                        "vendorCode",
                        mPrefs.vendorCode
                    )
                    urlBuilder.addQueryParameter(
                        "languageFilter",
                        mPrefs.countryLang
                    )
                    urlBuilder.addQueryParameter(
                        "countryFilter",
                        mPrefs.countryCode
                    )
                    urlBuilder.build()
                }

            // apikey falls back to an empty string when App.instance is null. device-type here is
            // "android", while the token interceptors send "android_ecom".
            val request1 = request.newBuilder().method(request.method, request.body).url(newUrl)
                .addHeader("apikey", App.instance?.apiKey ?: "")
                .addHeader(
                    "mobile-app-version",
                    "2.42.3"
                )
                .addHeader(
                    "device-type",
                    "android"
                )
            // A true first value means the Retrofit method's @RECAPTCHA requires a token and no
            // bypass applies. applyRecaptcha then blocks this thread until the coroutine returns
            // the response.
            val recaptchaPair = resolveRecaptchaAction(request)
            if (recaptchaPair.first) {
                applyRecaptcha(recaptchaPair, request1, chain)
            } else {
                chain.proceed(request1.build())
            }
        }
    }

    /**
     * Always appends vendorCode, languageFilter and countryFilter, and sends the registration
     * token when one exists. There is no apikey header and no reCAPTCHA step.
     */
    @Singleton
    @Named
    @Provides
    fun provideFilterInterceptor(
        mPrefs: SharedPreferencesManager?
    ): Interceptor? {
        return Interceptor { chain ->
            val request = chain.request()
            val urlBuilder = request.url.newBuilder()
            // Unlike the default filter interceptor, these are appended without checking for
            // existing parameters.
            urlBuilder.addQueryParameter(
                "vendorCode",
                mPrefs!!.vendorCode
            ).addQueryParameter(
                "languageFilter",
                mPrefs.countryLang
            ).addQueryParameter(
                "countryFilter",
                mPrefs.countryCode
            )
            if (App.isSkipCacheEnabled)
                addSkipCache(request.method, urlBuilder)
            val url = urlBuilder.build()
            val requestBuilder = request.newBuilder().method(request.method, request.body)
                .url(url)
            // This uses registrationToken, not accessTokenNode as the other token interceptors do.
            // Null or empty means no x-access-token header.
            val accessToken = mPrefs.registrationToken
            if (!accessToken.isNullOrEmpty()) {
                requestBuilder.addHeader(
                    "x-access-token",
                    accessToken
                )
            }
            chain.proceed(requestBuilder.build())
        }
    }

    /**
     * Chooses between token and apikey authentication per request, adds the filters, and applies
     * reCAPTCHA on both paths.
     */
    @Singleton
    @Named
    @Provides
    fun provideFilterApiKeyInterceptor(
        mPrefs: SharedPreferencesManager?
    ): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            val oldUrl = request.url
            val newUrlBuilder = oldUrl.newBuilder()
            // Only vendorCode is guarded against duplicates; languageFilter and countryFilter
            // below are always appended.
            if (!oldUrl.queryParameterNames.contains("vendorCode")) {
                newUrlBuilder.addQueryParameter(
                    "vendorCode",
                    mPrefs!!.vendorCode
                )
            }
            newUrlBuilder.addQueryParameter(
                "languageFilter",
                mPrefs!!.countryLang
            )
                .addQueryParameter(
                    "countryFilter",
                    mPrefs.countryCode
                )
            if (App.isSkipCacheEnabled)
                addSkipCache(request.method, newUrlBuilder)
            val newUrl = newUrlBuilder.build()
            val requestBuilder = request.newBuilder().method(request.method, request.body)
                .url(newUrl)
            // If the caller already set apikey, the token/apikey choice is skipped entirely and
            // the request goes straight to the reCAPTCHA step below.
            val apiKey = request.headers["apikey"]
            if (apiKey.isNullOrEmpty()) {
                val accessToken = mPrefs.accessTokenNode
                if (!accessToken.isNullOrEmpty()) {
                    requestBuilder.addHeader(
                        "x-access-token",
                        accessToken
                    )
                    // The token path returns here, so the shared reCAPTCHA check at the end runs
                    // only for requests that kept or received an apikey.
                    val recaptchaPair = resolveRecaptchaAction(request)
                    return@Interceptor if (recaptchaPair.first) {
                        applyRecaptcha(recaptchaPair, requestBuilder, chain)
                    } else {
                        chain.proceed(requestBuilder.build())
                    }
                } else {
                    // header() sets apikey (empty string when App.instance is null) instead of the
                    // access token.
                    requestBuilder.header("apikey", App.instance?.apiKey ?: "")
                }
            }
            // Reached when the request already carried apikey or no node token was stored.
            val recaptchaPair = resolveRecaptchaAction(request)
            if (recaptchaPair.first) {
                applyRecaptcha(recaptchaPair, requestBuilder, chain)
            } else {
                chain.proceed(requestBuilder.build())
            }
        }
    }


    /**
     * One event bus per component, so every injector publishes and subscribes on the same
     * instance.
     */
    @Singleton
    @Provides
    fun provideRxBus(): RxBus {
        return RxBus()
    }

    /**
     * Requires a non-null Application; the same instance is also handed to V2RemoteDataStore and
     * the deep-link receiver.
     */
    @Singleton
    @Provides
    fun provideFirebase(application: Application?): Firebase {
        return Firebase(application!!)
    }

    /**
     * Unscoped: each injection point receives its own instance.
     */
    @Provides
    fun provideFacebookAnalytics(application: Application?): FacebookAnalytics {
        return FacebookAnalytics(application!!)
    }

    /**
     * Registers both RxJava 1 and RxJava 2 call adapters. Retrofit tries factories in the order
     * added, so RxJava 1 return types match the first factory and RxJava 2 types fall through to
     * the second.
     */
    @Singleton
    @Named
    @Provides
    fun provideEcomRetrofit(gson: Gson?, client: OkHttpClient?): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.shop.example/ecom/")
            .client(client)
            .build()
    }

    /**
     * Same converter and adapters as the ecom Retrofit, pointed at the ACL base URL.
     */
    @Singleton
    @Named
    @Provides
    fun provideAclRetrofit(gson: Gson?, client: OkHttpClient?): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://acl.shopapis.example/")
            .client(client)
            .build()
    }

    /**
     * Builds an unconnected socket.io client authenticated by the node access token in its query
     * string. Callers get null if the URI cannot be parsed.
     */
    @Provides
    @Singleton
    fun provideSocket(
        mPrefs: SharedPreferencesManager,
        @Named client: OkHttpClient?
    ): Socket? {
        try {
            val options = IO.Options()
            // Restricts socket.io to the websocket transport, with no polling fallback.
            options.transports = arrayOf("websocket")
            // The token is captured once, when the singleton is created; later token changes do
            // not update this socket.
            options.query = "token=" + mPrefs.accessTokenNode
            // OkHttpClient implements WebSocket.Factory, so the socket's connection goes through
            // the qualified client and its interceptors.
            options.webSocketFactory = client
            return IO.socket("https://socket.shopapis.example", options)
        } catch (e: URISyntaxException) {
            ExceptionLogger.logException(e)
        }
        // Reached only after a URISyntaxException was logged; the binding is nullable, so
        // injectors must handle null.
        return null
    }

    /**
     * Both arguments are unwrapped with !!, so a null context or preferences manager throws here.
     */
    @Singleton
    @Provides
    fun provideImageLoader(
        mContext: Application?,
        mSharedPreferencesManager: SharedPreferencesManager?
    ): ImageLoaderGlide {
        return ImageLoaderGlide(mContext!!, mSharedPreferencesManager!!)
    }

    @Singleton
    @Provides
    fun provideAppRemoteDataStore(): AppRemoteDataStore {
        // Its Retrofit services and stores are field-injected, as the 422 retry re-injects them.
        return AppRemoteDataStore().also { App.appComponent.inject(it) }
    }

    /**
     * Every Retrofit and Firebase argument is unwrapped with !!, so a missing qualified binding
     * fails when this store is first created.
     */
    @Singleton
    @Provides
    fun provideV2RemoteDataStore(
        @Named retrofitAcl: Retrofit?,
        @Named retrofit: Retrofit?,
        @Named retrofitTimed: Retrofit?,
        @Named retrofitGzipped: Retrofit?,
        @Named retrofitGzippedTimed: Retrofit?,
        firebase: Firebase?,
        facebookAnalytics: FacebookAnalytics
    ): V2RemoteDataStore {
        return V2RemoteDataStore(
            retrofitAcl!!,
            retrofit!!,
            retrofitTimed!!,
            retrofitGzipped!!,
            retrofitGzippedTimed!!,
            firebase!!,
            facebookAnalytics
        )
    }

    /**
     * Uses whichever Retrofit the qualifier selects; a null one throws at provision.
     */
    @Provides
    @Singleton
    fun provideScratchCardRepository(@Named retrofit: Retrofit?): ScratchCardRepository {
        return ScratchCardRepository(retrofit!!)
    }

    /*Mock*/
    @Singleton
    @Named
    @Provides
    fun provideMockInterceptor(): Interceptor {
        // A single MockInterceptor instance is shared by every client that injects the mock
        // qualifier.
        return MockInterceptor()
    }

    /**
     * Only the mock interceptor is installed: no connectivity check, auth, logging, cache or gzip,
     * and default timeouts.
     */
    @Singleton
    @Named
    @Provides
    fun provideMockOkHttpClient(@Named mockInterceptor: Interceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(mockInterceptor)
            .build()
    }

    /**
     * One factory instance is shared by both LiveData Retrofits below.
     */
    @Singleton
    @Provides
    fun provideLiveDataCallAdapterFactory(): LiveDataCallAdapterFactory {
        return LiveDataCallAdapterFactory()
    }

    /**
     * The LiveData factory is registered first, so it is consulted before the Rx adapters for each
     * service method's return type.
     */
    @Singleton
    @Named
    @Provides
    fun provideLiveDataAclRetrofit(
        gson: Gson?, client: OkHttpClient?,
        liveDataCallAdapterFactory: LiveDataCallAdapterFactory?
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(liveDataCallAdapterFactory)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://acl.shopapis.example/")
            .client(client)
            .build()
    }

    /**
     * Same setup as the LiveData ACL Retrofit above; only the qualifier and the injected client
     * can differ.
     */
    @Singleton
    @Named
    @Provides
    fun provideLiveDataAclRetrofitAlt(
        gson: Gson?, client: OkHttpClient?,
        liveDataCallAdapterFactory: LiveDataCallAdapterFactory?
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(liveDataCallAdapterFactory)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://acl.shopapis.example/")
            .client(client)
            .build()
    }

    /**
     * Gets the shared bus, preferences and Firebase singletons; any null argument throws at
     * provision.
     */
    @Provides
    @Singleton
    fun provideBranchDeepLinkReceiver(
        rxBus: RxBus?,
        sharedPreferencesManager: SharedPreferencesManager?,
        firebase: Firebase?
    ): BranchDeepLinkReceiver {
        return BranchDeepLinkReceiverImpl(rxBus!!, sharedPreferencesManager!!, firebase!!)
    }

    /**
     * Same converter and adapters as the others, pointed at a third-party base URL with whatever
     * client the qualifier injects.
     */
    @Singleton
    @Named
    @Provides
    fun provideJuspayRetrofit(gson: Gson?, client: OkHttpClient?): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.juspay.in/")
            .client(client)
            .build()
    }

    /**
     * A second ACL Retrofit, identical in setup, kept separate through its qualifier and client.
     */
    @Singleton
    @Named
    @Provides
    fun provideAclRetrofitAlt(gson: Gson?, client: OkHttpClient?): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://acl.shopapis.example/")
            .client(client)
            .build()
    }

    /**
     * Same base URL and adapters as the ecom Retrofit; the injected client decides which
     * interceptors apply.
     */
    @Singleton
    @Named
    @Provides
    fun provideEcomRetrofitAlt(gson: Gson?, client: OkHttpClient?): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.shop.example/ecom/")
            .client(client)
            .build()
    }
    /**
     * Uses the API root rather than the ecom path, with an explicitly qualified client.
     */
    @Singleton
    @Named
    @Provides
     fun provideRootRetrofit(gson: Gson?, @Named client: OkHttpClient?): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.shop.example/")
            .client(client)
            .build()
    }

    /**
     * Another ecom Retrofit with the same configuration, distinguished only by qualifier and
     * client.
     */
    @Singleton
    @Named
    @Provides
    fun provideEcomRetrofitLegacy(gson: Gson?, client: OkHttpClient?): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.shop.example/ecom/")
            .client(client)
            .build()
    }

    /**
     * Appends the branch_key value from the app manifest's meta-data to every request.
     */
    @Singleton
    @Provides
    @Named
    fun provideBranchKeyInterceptor(context: Application): Interceptor {
        return Interceptor { chain ->
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = ai.metaData
            val accessToken = bundle.getString("branchKey")
            val request = chain.request()
            val urlBuilder = request.url.newBuilder()
            // The key is appended as the branch_key query parameter; the method and body are kept.
            urlBuilder.addQueryParameter("branch_key", accessToken)
            val url = urlBuilder.build()
            val requestBuilder = request.newBuilder().method(request.method, request.body)
                .url(url)
            chain.proceed(requestBuilder.build())
        }
    }

    /**
     * Base URL for the Branch API; the qualified client is expected to carry the branch key
     * interceptor.
     */
    @Singleton
    @Named
    @Provides
    fun provideBranchRetrofit(gson: Gson?, client: OkHttpClient?): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api2.branch.io/v1/")
            .client(client)
            .build()
    }

    /**
     * Unscoped, so each injection creates a new instance.
     */
    @Provides
    fun provideBranchAnalytics(application: Application?): BranchAnalytics {
        return BranchAnalytics(application!!)
    }

    /**
     * Same behaviour as the token interceptor: null when no node token exists at provision time,
     * otherwise vendorCode plus token and app identity headers.
     */
    @Singleton
    @Named
    @Provides
    fun provideVendorTokenInterceptor(mPrefs: SharedPreferencesManager): Interceptor? {
        return if (mPrefs.accessTokenNode == null) null else (Interceptor { chain -> chain.run {
            val request = chain.request()
            val urlBuilder = request.url.newBuilder()
            urlBuilder.addQueryParameter(
                "vendorCode",
                mPrefs.vendorCode
            )
            if (App.isSkipCacheEnabled)
                addSkipCache(request.method, urlBuilder)
            val url = urlBuilder.build()
            val requestBuilder = request.newBuilder().method(request.method, request.body)
                .url(url)
            requestBuilder.addHeader(
                "x-access-token",
                mPrefs.accessTokenNode!!
            )
            requestBuilder.addHeader(
                "mobile-app-version",
                "2.42.3"
            )
            requestBuilder.addHeader(
                "device-type",
                "android_ecom"
            )
            proceed(requestBuilder.build())
        }
        })

    }

    /**
     * Always non-null, unlike the vendor token interceptor: it falls back to the apikey header
     * when no node token is stored.
     */
    @Singleton
    @Named
    @Provides
    fun provideVendorApiKeyInterceptor(mPrefs: SharedPreferencesManager?): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            val urlBuilder = request.url.newBuilder()
            urlBuilder.addQueryParameter(
                "vendorCode",
                mPrefs!!.vendorCode
            )
            if (App.isSkipCacheEnabled)
                addSkipCache(request.method, urlBuilder)

            val url = urlBuilder.build()
            val requestBuilder = request.newBuilder().method(request.method, request.body)
                .url(url)
            val accessToken = mPrefs.accessTokenNode
            // Both branches add the same app version and device-type headers; only the auth header
            // differs (x-access-token vs apikey).
            if (accessToken.isNullOrEmpty().not()) {
                requestBuilder.addHeader(
                    "x-access-token",
                    accessToken!!
                )
                requestBuilder.addHeader(
                    "mobile-app-version",
                    "2.42.3"
                )
                requestBuilder.addHeader(
                    "device-type",
                    "android_ecom"
                )
                chain.proceed(requestBuilder.build())
            } else {
                requestBuilder.addHeader(
                    "apikey",
                    App.instance?.apiKey ?: ""
                )
                requestBuilder.addHeader(
                    "mobile-app-version",
                    "2.42.3"
                )
                requestBuilder.addHeader(
                    "device-type",
                    "android_ecom"
                )
                chain.proceed(requestBuilder.build())
            }
        }
    }


    /**
     * Records a Firebase Performance HTTP metric around each call: URL, method, request and
     * response sizes, and status code.
     */
    @Singleton
    @Named
    @Provides
    fun provideTracingInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            val metric = FirebasePerformance.getInstance().newHttpMetric(request.url.toUrl(), request.method)
            // contentLength() is -1 when the length is unknown; the 0 fallback covers only a
            // missing body.
            metric.setRequestPayloadSize(request.body?.contentLength() ?: 0L)
            metric.start()

            // Proceeds with the unmodified request and measures the time until later interceptors
            // and the network return.
            val response = chain.proceed(chain.request())

            metric.setHttpResponseCode(response.code)
            metric.setResponsePayloadSize(response.body?.contentLength() ?: 0L)

            metric.stop()
            response
        }
    }

    /**
     * Initializes the reCAPTCHA client, executes the given action, and on success adds the token
     * and action headers. The returned Boolean is true on success, or when the failure was not an
     * ApiException.
     */
    internal suspend fun addReCaptcha(
        recaptchaPair: Pair<Boolean, String>,
        requestBuilder: Request.Builder
    ): Pair<Boolean, Throwable?> {
            val initializeFlow = RecaptchaUtility.initRecaptchaClient()
            // first() suspends until the flow emits once. Its first value reports whether
            // initialization succeeded, and its second value holds the error.
            val response = initializeFlow.first()
        if (!response.first) {
            // Initialization failed: the Boolean is true for errors that are not ApiException (for
            // example I/O) and false for ApiException. The error is returned alongside.
            return Pair(response.second !is ApiException, response.second)
        }
            val executeFlow =
                RecaptchaUtility.execute(recaptchaPair.second)
            // For execution, the first value is the token and the second is the error, which is
            // null on success.
            val executeResponse = executeFlow.first()
        return if (executeResponse.second == null) {
            // The token goes in g-recaptcha-response and the action name in g-recaptcha-action.
            requestBuilder.addHeader("g-recaptcha-response", executeResponse.first)
            requestBuilder.addHeader("g-recaptcha-action", recaptchaPair.second)
            Logger.d("RecaptchaUtility::last execute:builder:$requestBuilder")
            // The client is closed only after a successful execute. App.appContext must be
            // non-null here.
            RecaptchaUtility.closeRecaptchaClient(App.appContext!!)
            Pair(true, null as Throwable?)
        } else {
            // Same Boolean rule as the init failure: true unless the error is an ApiException.
            Pair(executeResponse.second !is ApiException, executeResponse.second)
        }
    }

    // Adds a time-based "skipCache" query parameter to GET requests
    private fun addSkipCache(method: String, url: HttpUrl.Builder): HttpUrl.Builder {
        // Only GET requests are changed. Example: a call at time 1700 ms gets skipCache=1700, so
        // each URL differs and cached responses are not reused.
        if (method == "GET")
            url.addQueryParameter("skipCache", "${System.currentTimeMillis()}")
        return url
    }

    /**
     * Bridges the synchronous OkHttp interceptor and suspending reCAPTCHA code by blocking the
     * calling network thread until the coroutine block returns a Response.
     */
    private fun applyRecaptcha(
        recaptchaPair: Pair<Boolean, String>,
        requestBuilder: Request.Builder,
        chain: Interceptor.Chain
    ): Response {
        // The handler is keyed on CoroutineExceptionHandler and is used both in the new scope and
        // in runBlocking's context.
        val handler = DataModuleApplyRecaptchaInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key)
        // The scope runs on Dispatchers.Default; it is passed to the block together with the
        // chain, the builder, this module and the pair.
        val scope = CoroutineScope(Dispatchers.Default + handler)
        // runBlocking keeps the OkHttp thread busy for the whole reCAPTCHA round trip before the
        // request proceeds.
        return runBlocking(
            handler,
            DataModuleApplyRecaptchaClosure(
                scope,
                chain,
                requestBuilder,
                this@DataModule,
                recaptchaPair
            )
        )
    }

    // Reads the @RECAPTCHA annotation of the Retrofit method behind the request:
    // whether a token has to be added, and for which action
    private fun resolveRecaptchaAction(request: Request): Pair<Boolean, String> {

            // Default result (false, "") applies when the request has no Invocation tag, no
            // method, or no @RECAPTCHA annotation.
            var recaptchaAnnotation: RECAPTCHA? = null
            var res: Pair<Boolean, String> = Pair(false, "")
                // Retrofit tags each request with an Invocation, which is how the service method
                // and its annotations are found here.
                request.tag(Invocation::class.java)?.let {
                    it.method()?.let {
                        recaptchaAnnotation = it.getAnnotation(RECAPTCHA::class.java)
                        if (recaptchaAnnotation != null) {
                            res = recaptchaAnnotation?.let { annotation ->
                                if (annotation.shouldAddToken) {
                                    // The token is skipped when byPassRecaptcha equals "true" in
                                    // any case, or when the action is in the comma-separated
                                    // bypass list. Example: list "login,signup" with action
                                    // "login" gives (false, "login").
                                    val spm = App.sharedPreferencesManager
                                    spm?.let {
                                        Pair(
                                            !spm.byPassRecaptcha.equals(
                                                "true",
                                                true
                                            ) && !(spm.recaptchaByPassActions?.split(",")
                                                ?: emptyList()).contains(annotation.action), annotation.action
                                        )
                                    } ?: Pair(annotation.shouldAddToken, annotation.action)
                                } else
                                    Pair(false, annotation.action)
                            } ?: Pair(false, "")
                        }
                    }
                }

        // The action string is always returned alongside, even when no token is required.
        return res
    }

    companion object

}
