/*
 * Keeps one process-wide socket.io connection, using only the websocket transport with a token and
 * room name in the query, and turns the first "message" payload into a ScratchCardModel that
 * observers get through LiveData. connect stores the Gson, builds the socket and connects only
 * when the socket is not connected and the device reports a network. connectSocket clears all
 * listeners and registers them again before connecting. onMessage parses the payload, stores and
 * posts the model, then closes the socket, so each connection delivers at most one card. reset
 * clears the stored model and the LiveData and closes a live socket.
 */
package com.ixdaro.ecommerce.scratchcard.data

import android.content.Context
import android.net.ConnectivityManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardModel
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardSocketBaseModel
import com.orhanobut.logger.Logger

import io.socket.client.IO
import io.socket.client.Socket

import java.net.URISyntaxException

import okhttp3.OkHttpClient

object ScratchCardSocketImp {

    /**
     * Assigned by each connect call and read in onMessage, so a message handled before any connect
     * would throw because it is lateinit.
     */
    private lateinit var gson: Gson

    /**
     * Last card parsed from a socket message. Only this object writes it, and reset sets it back
     * to null.
     */
    var scratchCardModel: ScratchCardModel? = null
        private set

    /**
     * Written with postValue, which is allowed from any thread, so socket callbacks can update it.
     * reset posts null here.
     */
    private val _scratchCardLiveData = MutableLiveData<ScratchCardModel>()
    val scratchCardLiveData: LiveData<ScratchCardModel>
        get() = _scratchCardLiveData

    private var socket: Socket? = null

    private fun onOpenEvent(os: Array<out Any>) {
        Logger.d("Scratch Card Socket EVENT_OPEN: ")
    }

    private fun onCloseEvent(os: Array<out Any>) {
        Logger.d("Scratch Card Socket EVENT_CLOSE: ")
    }

    // Drops any old listeners, registers fresh ones and then connects.
    private fun connectSocket() {
        // Skipped when already connected. Calling off() first stops a second connect from stacking
        // duplicate handlers, because on() adds a listener rather than replacing one.
        socket?.let {
            if (!it.connected()) {
                it.off()
                registerListeners()
                socket?.connect()
            }
        }
    }

    private fun disconnectSocket() {
        socket?.let {
            // Listeners are removed last, so no handler in this object runs after the socket is
            // shut down.
            it.close()
            it.disconnect()
            it.off()
        }
    }

    private fun registerListeners() {
        socket?.let {
            // "server" uses once, so it fires at most one time per registration; the other
            // handlers stay until off(). The calls chain because each returns the emitter.
            it.once("server") { os ->
                onServerConnect(os)
            }
                ?.on("message") { os ->
                    onMessage(os)
                }
                ?.on("error") { os ->
                    onError(os)
                }
                ?.on("connect_timeout") { os ->
                    onConnectTimeout(os)
                }
                ?.on("connect_error") { os ->
                    onConnectError(os)
                }
                ?.on("reconnect") { os ->
                    onReconnect(os)
                }
                ?.on("reconnect_attempt") { os ->
                    onReconnectAttempt(os)
                }
                ?.on("reconnect_failed") { os ->
                    onReconnectFailed(os)
                }
                ?.on("open") { os ->
                    onOpenEvent(os)
                }
                ?.on("close") { os ->
                    onCloseEvent(os)
                }
        }
    }

    private fun onServerConnect(os: Array<out Any>) {
        Logger.d("Scratch Card Socket Acme Connect: ")

    }

    // The socket is closed once the first message has been handled.
    private fun onMessage(os: Array<out Any>) {
            // Only the first argument is read. Its toString() must be JSON for
            // ScratchCardSocketBaseModel, whose data becomes the model. An empty argument array is
            // ignored and leaves the socket open.
            if (!os.isNullOrEmpty() && os.size > 0) {
                Logger.d("Scratch Card Socket message Args: ${gson.toJson(os[0])}")
                // Both a good parse and a failed one close the socket, so a malformed payload also
                // ends the session.
                try {
                    val scratchCardBaseModel = gson.fromJson(os[0].toString(), ScratchCardSocketBaseModel::class.java)
                    this.scratchCardModel = scratchCardBaseModel.data
                    Logger.d("Scratch Card Socket: scratchCardModel : $scratchCardModel")
                    _scratchCardLiveData.postValue(scratchCardModel)
                    disconnectSocket()
                } catch (ex: Exception) {
                    ExceptionLogger.logException(ex)

                    disconnectSocket()
                }
            }
    }

    private fun onError(os: Array<out Any>) {
        Logger.d("Scratch Card Socket Acme  ERROR: ")
    }

    private fun onConnectTimeout(os: Array<out Any>) {
        Logger.d("Scratch Card Socket EVENT_CONNECT_TIMEOUT: ")
    }

    private fun onConnectError(os: Array<out Any>) {
        Logger.d("Scratch Card Socket EVENT_CONNECT_ERROR: ")
    }

    private fun onReconnect(os: Array<out Any>) {
        Logger.d("Scratch Card Socket EVENT_RECONNECT: ")
    }

    private fun onReconnectAttempt(os: Array<out Any>) {
        Logger.d("Scratch Card Socket EVENT_RECONNECT_ATTEMPT: ")
    }

    private fun onReconnectFailed(os: Array<out Any>) {
        Logger.d("Scratch Card Socket EVENT_RECONNECT_FAILED:")
    }

    fun reset() {
        this.scratchCardModel = null
        // Observers receive null as the cleared state. The socket is only torn down when it is
        // still connected.
        this._scratchCardLiveData.postValue(null)
        socket?.let {
            if (it.connected()) {
                disconnectSocket()
            }
        }
    }

    fun connect(token: String, okHttpClient: OkHttpClient, gson: Gson) {
        this.gson = gson
        try {
            // The OkHttp client supplied by the caller builds the websocket. The room name in the
            // query is fixed, and only the token varies.
            val options = IO.Options()
            options.transports = arrayOf("websocket")
            options.query = "token=$token&roomName=scratchCard"
            options.webSocketFactory = okHttpClient
            socket =
                IO.socket("https://socket.acme.example", options)
            // When the network check fails, nothing here tries again later, so the caller must
            // call connect again.
            if (socket?.connected() == false) {
                if (isNetworkConnected()) {
                    connectSocket()
                }
            } else {
                Logger.d("Socket Already Connected Create Order Request - ")
            }
        } catch (e: URISyntaxException) {
            ExceptionLogger.logException(e)
        }
    }

    fun isNetworkConnected(): Boolean {
        // Returns false when there is no app context, no connectivity service or no active
        // network.
        App.appContext?.let { context ->
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val netInfo = cm?.activeNetworkInfo
            return netInfo != null && netInfo.isConnected
        }
        return false
    }

}
