/*
 * Builds InitResponse straight from JSON strings and reads back its parsed fields. The first test
 * parses a full ok reply, and the second a refused reply, an ok reply without heServerDomain, and
 * an unknown status. Each test makes its own instance, so no state carries between them.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SDK's init reply: its status, the server domains and the licensed periods it carries. */
@RunWith(RobolectricTestRunner::class)
class InitResponseTest {

    @Test
    fun okReplyGivesDomainsAndPeriods() {
        val response = InitResponse(
            """{"status":"ok","testbeddomain":"test.example","productiondomain":"prod.example",
               "heServerDomain":"he.example",
               "sdkSetting":{"period":{"makeup":{"startDate":10,"endDate":20},"skincare":{}}}}"""
        )

        assertEquals(NetworkManager.ResponseStatus.OK, response.status)
        assertEquals("test.example", response.testbedDomain)
        assertEquals("prod.example", response.productionDomain)
        assertEquals("he.example", response.heServerDomain)
        val periods = response.periodSetting!!
        assertEquals(10L, periods.makeup!!.startDate)
        assertEquals(20L, periods.makeup!!.endDate)
        // skincare is an empty object, yet it still yields a period whose missing endDate reads
        // -1, while hairColor, absent from the JSON, stays null.
        assertEquals(-1L, periods.skincare!!.endDate)
        assertNull(periods.hairColor)
        assertNull(response.advSetting)
    }

    @Test
    fun failedOrIncompleteRepliesAreKeptApart() {
        val refused = InitResponse("""{"status":"notallowed"}""")
        assertEquals(NetworkManager.ResponseStatus.NOTALLOWED, refused.status)
        assertNull(refused.productionDomain)
        assertNull(refused.heServerDomain)

        // This is a valid ok reply minus heServerDomain. SdkLicenceTest parses ok replies that
        // lack only sdkSetting without error, so the missing heServerDomain is what makes this one
        // fail.
        assertThrows(JSONException::class.java) {
            InitResponse("""{"status":"ok","testbeddomain":"t","productiondomain":"p"}""")
        }
        assertThrows(IllegalArgumentException::class.java) { InitResponse("""{"status":"maybe"}""") }
    }
}
