package com.ixdaro.ecommerce.common.payment

import com.google.gson.Gson
import com.ixdaro.ecommerce.v2.product.models.Downtimes
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job 21: the payment screen reads the gateway's downtime report; its status text is matched
 * without regard to case, and anything it does not know (or no status at all) counts as up.
 */
class PaymentMethodDownTimeTest {

    private fun downtime(json: String) = Gson().fromJson(json, Downtimes::class.java).toPaymentMethodDownTime()

    @Test
    fun statusTextMapsToTheGatewayHealth() {
        val down = downtime("""{"status":"DOWN","message":"UPI is down"}""")
        assertEquals(PaymentMethodStatus.DOWN, down.status)
        assertEquals("UPI is down", down.errorMessage)

        assertEquals(PaymentMethodStatus.PARTIAL, downtime("""{"status":"Partial"}""").status)
        assertEquals(PaymentMethodStatus.UP, downtime("""{"status":"degraded"}""").status)
        assertEquals(PaymentMethodStatus.UP, downtime("""{}""").status)
    }
}
