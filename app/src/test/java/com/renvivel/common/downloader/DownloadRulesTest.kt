/*
 * Checks DownloadConfig's timeout ladder and MultiPartTaskManager.computePartCount at the size
 * boundaries, all through direct calls with no network.
 */
package com.renvivel.common.downloader

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The makeup SDK's download rules: timeouts climb after each timeout, and a file is split into
 * one-megabyte parts whose short tail joins the last part.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadRulesTest {

    @Test
    fun timeoutsClimbTheLadderAndStopAtTheTop() {
        val config = DownloadConfig()
        assertEquals(3000, config.connectTimeout)
        assertEquals(3000, config.readTimeout)

        // Raising from 3000 moves the connect timeout one step, to 6000.
        config.raiseConnectTimeout(3000)
        assertEquals(6000, config.connectTimeout)
        config.raiseConnectTimeout(1000) // never lowered
        assertEquals(6000, config.connectTimeout)
        assertFalse(config.isAtMaximum)

        // From 6000 further raises climb to 21000, the top, where isAtMaximum becomes true.
        config.raiseConnectTimeout(6000)
        config.raiseConnectTimeout(21000)
        assertEquals(21000, config.connectTimeout)
        assertTrue(config.isAtMaximum)

        config.raiseReadTimeout(3000)
        // The read timeout has its own ladder: one raise from 3000 reaches 30000.
        assertEquals(30000, config.readTimeout)
    }

    @Test
    fun partCountFollowsPartAndTailSizes() {
        val mb = DownloadConfig.ONE_MEGABYTE
        val half = DownloadConfig.HALF_MEGABYTE
        // At 1.5 MB minus one byte the tail is under half a megabyte and joins the single part; at
        // exactly 1.5 MB it becomes a second part. The same boundary repeats at 2.5 MB.
        assertEquals(1, MultiPartTaskManager.computePartCount(mb + half - 1))
        assertEquals(2, MultiPartTaskManager.computePartCount(mb + half))
        assertEquals(2, MultiPartTaskManager.computePartCount(2 * mb + half - 1))
        assertEquals(3, MultiPartTaskManager.computePartCount(2 * mb + half))
    }
}
