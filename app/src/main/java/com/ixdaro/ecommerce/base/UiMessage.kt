package com.ixdaro.ecommerce.base

/**
 * Single one time event to be shared with the Ui to either just show or show and then dismiss a message
 */
sealed class UiMessage {

    /**
     * Shows the given text as is; the other resource-based cases carry a string resource id
     * instead.
     */
    data class String(val value: kotlin.String) : UiMessage()
    data class StringRes(@androidx.annotation.StringRes val associatedString: Int) : UiMessage()

    data class LongToast(@androidx.annotation.StringRes val associatedString: Int) : UiMessage()
    data class Toast(@androidx.annotation.StringRes val associatedString: Int) : UiMessage()
    /**
     * Carries no payload, so every instance is the same single object.
     */
    object ToastNoInternet : UiMessage()
}
