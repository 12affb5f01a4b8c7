package com.ixdaro.ecommerce.common.utility

import android.content.Context
import com.google.gson.Gson
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import io.verloop.sdk.Verloop
import io.verloop.sdk.VerloopConfig

/**
 * The support chat. It keeps the member the chat session belongs to and opens the Verloop chat
 * for them, with the vendor's Verloop client id from the remote config.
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
        val prefs = SharedPreferencesManager(context, Gson())
        val config = VerloopConfig.Builder()
            .clientId(App.instance?.firebaseRemoteConfig?.getVerloopKey(prefs.vendorCode))
            .userId(customerId ?: prefs.getCustomerId())
            .userName(customerName ?: prefs.getCustomerName())
            .userPhone(prefs.getMobileNumber())
            .recipeId(recipeId)
            .fields(listOfNotNull(VerloopConfig.CustomField("flow", flow), orderNumber?.let { VerloopConfig.CustomField("orderNumber", it) }))
            .build()
        Verloop(context, config).showChat()
    }

    fun openChatSupport(context: Context, recipeId: String, flow: String) = startChat(context, recipeId, flow)

    /** Ends the session of the member who logged out. */
    fun logout() = clearSession()

    fun clearSession() {
        customerId = null
        customerName = null
    }
}
