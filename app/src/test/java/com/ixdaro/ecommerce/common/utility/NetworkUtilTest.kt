/*
 * Starts a loopback HTTP server, points NetworkUtil's host property at it and builds a Retrofit
 * service on a remote base URL with only NetworkUtil's connectivity interceptor added, expecting
 * the interceptor to send the call here. One test checks the reply is parsed into CountryData and
 * the path kept its /ecom prefix; the other makes the server answer 422 and reads the code and
 * message through NetworkUtil's helpers.
 */
package com.ixdaro.ecommerce.common.utility

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixdaro.ecommerce.common.response.CountryData
import com.sun.net.httpserver.HttpServer
import io.reactivex.Single
import java.net.InetAddress
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * With the host setting on, a service call made to the app's own base URL reaches this machine:
 * its reply is parsed into the app's model, and a failed call yields the server's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkUtilTest {

    /**
     * Declared here, on the base URL's relative path, so the call needs no service from the app.
     */
    private interface CountryService {
        @GET("countries/isd")
        fun getCountryIsd(): Single<List<CountryData>>
    }

    private lateinit var server: HttpServer
    /**
     * status and body are read by the handler on each request, so a test changes them before its
     * call.
     */
    private var status = 200
    private var body = """[{"country_name":"India","abbreviation":"IN","isd":"+91"}]"""
    private val paths = mutableListOf<String>()

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, read back from server.address below.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            paths.add(exchange.requestURI.path)
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length sent is the byte count, so a non-ASCII body is not cut short.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Set after start so the chosen port is known.
        System.setProperty(NetworkUtil.API_HOST_PROPERTY, "http://${server.address.hostString}:${server.address.port}")
    }

    @After
    fun stopServer() {
        // Cleared before stopping, so a later test in the same JVM does not reach a closed server.
        System.clearProperty(NetworkUtil.API_HOST_PROPERTY)
        server.stop(0)
    }

    private fun service(): CountryService {
        val client = OkHttpClient.Builder()
            .addInterceptor(NetworkUtil.connectivityInterceptor(ApplicationProvider.getApplicationContext()))
            .build()
        return Retrofit.Builder()
            .baseUrl("https://api.shop.example/ecom/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(CountryService::class.java)
    }

    @Test
    fun callToTheAppBaseUrlIsAnsweredHereAndParsed() {
        val countries = service().getCountryIsd().blockingGet()

        assertEquals(listOf(CountryData("India", "IN", "+91")), countries)
        // The path keeps the base URL's /ecom/ segment, so only scheme, host and port are swapped.
        assertEquals(listOf("/ecom/countries/isd"), paths)
    }

    @Test
    fun failedCallGivesTheServerMessage() {
        status = 422
        body = """{"message":"Country list unavailable"}"""

        // blockingGet rethrows the HttpException Retrofit raises for a non-2xx status, and
        // runCatching keeps it for the checks.
        val error = runCatching { service().getCountryIsd().blockingGet() }.exceptionOrNull()

        assertTrue(error is HttpException)
        assertEquals(422, NetworkUtil.getHttpStatusCode(error))
        assertEquals("Country list unavailable", NetworkUtil.getErrorMessage(error))
    }
}
