/*
 * Defines a closed set of parcelable OAuth failures, each a singleton object with a fixed code
 * from 1 to 4 and a message.
 */
package com.obromex.android.sdk.oAuth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a when over these errors can cover every case without an else branch.
 */
sealed class TcOAuthError(val errorCode: Int, val errorMessage: String) : Parcelable {
    @Parcelize
    object TruecallerNotInstalledError : TcOAuthError(1, "Caller-id app is not installed")

    @Parcelize
    object TruecallerActivityNotFoundError : TcOAuthError(2, "Caller-id screen not found")

    @Parcelize
    object TruecallerClosedError : TcOAuthError(3, "Caller-id screen closed without an answer")

    @Parcelize
    object RequestCodeCollisionError : TcOAuthError(4, "Result of another request with the same code")
}
