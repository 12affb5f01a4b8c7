package com.g3.community_core.util.internetconnection

import android.content.Context
import android.net.ConnectivityManager
import com.g3.community_core.G3CommunityCore

/** True when the SDK's context reports a connected network; false before the SDK is initialised. */
@Suppress("DEPRECATION")
fun isInternetAvailable(): Boolean {
    val manager = G3CommunityCore.instance.appContext
        ?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    return manager?.activeNetworkInfo?.isConnected == true
}

fun isNetworkAvailable(): Boolean = isInternetAvailable()
