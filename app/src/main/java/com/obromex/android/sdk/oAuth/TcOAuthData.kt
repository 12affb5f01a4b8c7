package com.obromex.android.sdk.oAuth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a granted OAuth request returns: the code to exchange, the state sent and the scopes granted.
 */
@Parcelize
data class TcOAuthData(val authorizationCode: String, val state: String, val scopesGranted: List<String>) : Parcelable
