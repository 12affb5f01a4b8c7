/*
 * Receives three events: connection opened, connection closed, and each string response.
 */
package com.g3.community_core.util.socket

/** Callbacks of SocketConnectionHelper. */
interface SocketConnectCallback {
    fun onConnected()
    fun onDisconnected()
    fun onResponse(response: String)
}
