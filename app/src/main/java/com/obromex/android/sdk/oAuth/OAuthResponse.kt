/*
 * Two parcelable outcomes: success carries TcOAuthData and failure carries TcOAuthError.
 * isSuccessful tells them apart without a type check.
 */
package com.obromex.android.sdk.oAuth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The answer the caller-id app returns under OAUTH_SDK_RESPONSE_EXTRA.
 */
sealed class OAuthResponse : Parcelable {
    abstract val isSuccessful: Boolean

    @Parcelize
    class SuccessResponse(val tcOAuthData: TcOAuthData) : OAuthResponse() {
        /**
         * Computed rather than stored, so it is not written to the Parcel.
         */
        override val isSuccessful get() = true
    }

    @Parcelize
    class FailureResponse(val tcOAuthError: TcOAuthError) : OAuthResponse() {
        override val isSuccessful get() = false
    }
}
