package com.ixdaro.ecommerce.newwidget.utility

import com.google.gson.Gson
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.utility.isUrl
import com.ixdaro.ecommerce.common.utility.resolveRouterDestination
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.DestinationObject

/**
 * The destination a widget's target link points at: a URL that resolves to a router destination
 * gives that destination; anything else is read as a DestinationObject JSON, and text that is not
 * valid JSON is logged and gives null (the same rule the drawer uses for its menu links).
 */
fun getDestinationObject(input: String): DestinationObject? {
    if (input.isUrl() && input.resolveRouterDestination().first) {
        return DestinationObject(input.resolveRouterDestination().second)
    }
    return try {
        Gson().fromJson(input, DestinationObject::class.java)
    } catch (e: Exception) {
        ExceptionLogger.logException(e)
        null
    }
}
