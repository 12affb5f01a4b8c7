/*
 * Classifies a reCAPTCHA ApiException by status code into a RecaptchaOperations value plus its
 * status message, which retryRecaptchaWhen uses to decide whether a failed call is rerun.
 */
@file:JvmName("RecaptchaUtilityKt")

package com.ixdaro.ecommerce.common

import com.google.android.gms.common.api.ApiException

// Maps a reCAPTCHA status code to how the caller should react, along with its status message
fun ApiException.toOperationPair(): Pair<RecaptchaOperations, String> {
    var message: String
    var operations = RecaptchaOperations.NONE
    // Codes 19 to 22 keep NONE but return the message, and any other code keeps NONE with an empty
    // message. Because NONE, RETRY and SHOW_ERROR all retry, only the BYPASS codes stop a retry.
    when (this.statusCode) {
        2, 3, 4, 5, 6, 8, 10, 16, 17 -> {
            message = this.status.statusMessage ?: ""
            operations = RecaptchaOperations.BYPASS
        }
        7, 14, 15 -> {
            message = this.status.statusMessage ?: ""
            operations = RecaptchaOperations.RETRY
        }
        13 -> {
            message = this.status.statusMessage ?: ""
            operations = RecaptchaOperations.SHOW_ERROR
        }
        19 -> {
            message = this.status.statusMessage ?: ""
        }
        20 -> {
            message = this.status.statusMessage ?: ""
        }
        21 -> {
            message = this.status.statusMessage ?: ""
        }
        22 -> {
            message = this.status.statusMessage ?: ""
        }
        else -> {
            message = ""
        }
    }

    return Pair(operations, message)
}
