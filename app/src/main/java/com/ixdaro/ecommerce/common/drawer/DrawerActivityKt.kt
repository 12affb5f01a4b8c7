/*
 * Tells whether a bottom navigation item's url parses to the profile or period-tracker
 * destination.
 */
package com.ixdaro.ecommerce.common.drawer

import com.ixdaro.ecommerce.common.utility.parseDestination
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail

internal fun isProfileOrPeriodTracker(bottomItem: BottomNavMenuDetail): Boolean =
        bottomItem.isProfileOrPeriodTrackerDestination()

private fun BottomNavMenuDetail.isProfileOrPeriodTrackerDestination(): Boolean {
    // A null url is parsed as empty; a null parse result gives false.
    return parseDestination(this.url ?: "")
        ?.run {
            destination == "profile" || destination == "period-tracker"
        } ?: false
}
