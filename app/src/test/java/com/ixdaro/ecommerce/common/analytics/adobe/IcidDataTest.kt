/*
 * IcidData.buildIcid joins channel, source, medium and campaign with underscores and a 1 in the
 * shown cases. It appends content and position only when content is not blank and position is at
 * least 1. A position that is not a number throws NumberFormatException, even with null content.
 */
package com.ixdaro.ecommerce.common.analytics.adobe

import org.junit.Assert.assertEquals
import org.junit.Test

class IcidDataTest {

    private fun icid(content: String?, position: String?) = IcidData().apply {
        channel = "app"; source = "home"; medium = "banner"; campaign = "sale"
        this.content = content; this.position = position
    }.buildIcid()

    @Test
    fun joinsPartsAndAddsContentAndPositivePosition() {
        assertEquals("app_home_banner_sale_1_look_3", icid("look", "3"))
    }

    @Test
    fun leavesOutBlankContentAndPositionBelowOne() {
        assertEquals("app_home_banner_sale_1", icid(" ", "0"))
    }

    @Test(expected = NumberFormatException::class)
    fun positionThatIsNotANumberThrows() {
        icid(null, "x")
    }
}
