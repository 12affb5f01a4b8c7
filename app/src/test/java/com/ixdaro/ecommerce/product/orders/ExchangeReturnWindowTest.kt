package com.ixdaro.ecommerce.product.orders

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Job 23: an order can be exchanged for 7 days after delivery (inclusive), and only the product
 * tags the remote config lists are offered for exchange.
 */
class ExchangeReturnWindowTest {

    private fun deliveredDaysAgo(days: Long, extraHours: Long = 1): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(extraHours)))

    @Test
    fun returnWindowIsSevenDaysInclusive() {
        assertTrue(ExchangeProductViewModel.isWithinReturnWindow(deliveredDaysAgo(0)))
        assertTrue(ExchangeProductViewModel.isWithinReturnWindow(deliveredDaysAgo(7)))
        assertFalse(ExchangeProductViewModel.isWithinReturnWindow(deliveredDaysAgo(8)))
        // A date the server format can't read counts as outside the window.
        assertFalse(ExchangeProductViewModel.isWithinReturnWindow("12/05/2024"))
    }

    @Test
    fun onlyListedTagsAreExchangeable() {
        val tags = ExchangeProductViewModel.parseReturnProductTags(
            """{"returnAllProductFlag":false,"returnProductTag":["lipstick","kajal"]}"""
        )
        assertEquals(listOf("lipstick", "kajal"), tags.map { it.asString })

        // Returning every product, or a config without the tag list, offers no tag list.
        assertEquals(0, ExchangeProductViewModel.parseReturnProductTags("""{"returnAllProductFlag":true,"returnProductTag":["lipstick"]}""").size())
        assertEquals(0, ExchangeProductViewModel.parseReturnProductTags("""{"returnAllProductFlag":false}""").size())
    }
}
