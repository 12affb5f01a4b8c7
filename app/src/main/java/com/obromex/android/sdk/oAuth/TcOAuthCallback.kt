/*
 * Receives the OAuth result: granted data on success, or an error on failure.
 */
package com.obromex.android.sdk.oAuth

interface TcOAuthCallback {
    fun onSuccess(tcOAuthData: TcOAuthData)

    fun onFailure(tcOAuthError: TcOAuthError)
}
