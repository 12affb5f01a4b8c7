/*
 * Opens a Socket.IO connection, using the websocket transport only, as soon as the helper is
 * constructed, and passes the core's access token as a query parameter. Server, error and close
 * events reach the callback, and the first non-empty message is passed on before the socket is
 * closed.
 */
package com.g3.community_core.util.socket

import com.g3.community_core.G3CommunityCore
import com.g3.community_core.util.logger.Logger
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException

class SocketConnectionHelper(private val callback: SocketConnectCallback) {
    private val logger: Logger
        get() = G3CommunityCore.instance.logger
    private var socket: Socket? = null

    /**
     * The socket must be created before the connect step can run on it.
     */
    init {
        createSocket()
        disconnect()
    }

    private fun disconnect() {
        if (socket != null) {
            if (socket?.connected() == false) {
                // Removing all listeners first keeps repeated calls from registering duplicate
                // handlers.
                socket?.off()
                registerListeners()
                socket?.connect()
            }
        }
    }

    private fun createSocket() {
        try {
            val options = IO.Options()
            options.transports = arrayOf("websocket")
            options.query = "token=${G3CommunityCore.instance.getAccessToken()}"
            // If the URL cannot be parsed, the socket stays null and no connection is attempted.
            socket = IO.socket(G3CommunityCore.instance.config?.socketUrl.orEmpty(), options)
        } catch (e: URISyntaxException) {
            G3CommunityCore.instance.logger.log("", e)
        }
    }

    private fun closeSocket() {
        socket?.disconnect()
        socket?.close()
        socket?.off()
    }

    private fun registerListeners() {
        socket?.on("server") {
            logger.log("Socket Connect: ")
            callback.onConnected()
        }?.on("message") { args ->
            if (!args.isNullOrEmpty()) {
                callback.onResponse(args[0].toString())
                closeSocket()
            }
        }?.on("error") {
            logger.log("Socket  ERROR: ")
            callback.onDisconnected()
        }?.on("close") {
            logger.log("Socket EVENT_CLOSE: ")
            callback.onDisconnected()
        }
    }
}
