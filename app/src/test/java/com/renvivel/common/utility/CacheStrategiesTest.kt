/*
 * Runs CacheStrategies.Strategy.ALWAYS_NETWORK over a Single, with a DataHandler that turns a
 * string into its length. One test feeds it a succeeding source and one a failing source, and each
 * checks what reaches the subscriber.
 */
package com.renvivel.common.utility

import com.renvivel.thirdparty.io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException
import java.util.concurrent.TimeUnit

/** The SDK's network requests go through ALWAYS_NETWORK: each result is transformed, each failure is reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CacheStrategiesTest {

    /**
     * The handler maps a raw string to its length, so "four" gives 4.
     */
    private val lengthHandler = object : CacheStrategies.DataHandler<Int, String>() {
        override fun transform(raw: String): Int = raw.length
    }

    @Test
    fun aNetworkResponseReachesTheSubscriberTransformed() {
        val result = CacheStrategies.Strategy.ALWAYS_NETWORK
            .request(lengthHandler, Single.just("four"))
            .timeout(5, TimeUnit.SECONDS)
            .blockingGet()
        assertEquals(4, result)
    }

    @Test
    fun aFailedRequestReportsItsError() {
        val failure = IOException("download failed")
        val observer = CacheStrategies.Strategy.ALWAYS_NETWORK
            .request(lengthHandler, Single.error<String>(failure))
            .test()
        // test() subscribes a TestObserver; the wait is capped at five seconds.
        observer.awaitTerminalEvent(5, TimeUnit.SECONDS)
        observer.assertNoValues()
        // assertSame requires the very exception given to Single.error, unwrapped and reported
        // once.
        assertSame(failure, observer.errors().single())
    }
}
