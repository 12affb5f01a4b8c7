package com.ixdaro.ecommerce.common.utility

import android.content.Context
import com.orhanobut.logger.Logger

/**
 * The support chat. It keeps the member the chat session belongs to; the chat window itself
 * comes from the Verloop SDK, which is not part of this build, so no chat is opened here.
 */
object VerloopUtil {

    var customerId: String? = null
        private set
    var customerName: String? = null
        private set

    /** Starts the chat session of the member. */
    fun startVerloop(context: Context, customerId: String?, customerName: String?) {
        this.customerId = customerId
        this.customerName = customerName
    }

    /** Opens the chat on the recipe and flow, about an order when one is named. */
    fun startChat(context: Context, recipeId: String, flow: String, orderNumber: String? = null) {
        Logger.d("Verloop chat not available: recipe $recipeId, flow $flow, order $orderNumber")
    }

    fun openChatSupport(context: Context, recipeId: String, flow: String) = startChat(context, recipeId, flow)

    /** Ends the session of the member who logged out. */
    fun logout() = clearSession()

    fun clearSession() {
        customerId = null
        customerName = null
    }
}
