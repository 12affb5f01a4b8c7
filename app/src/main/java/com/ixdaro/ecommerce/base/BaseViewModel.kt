/*
 * Base class for view models that report loading state and user-facing messages through two
 * channels: RxJava relays, read through getLoadingState and getUiMessages, and coroutine
 * SharedFlows for collectors. Subclasses register their Rx subscriptions with addDisposable, and
 * onCleared disposes them together. Failures go either to handleError, which pushes to the relays,
 * or to handleErrorWithFlow, which emits to the flows. Both log the throwable, reset loading, and
 * then emit at most one UiMessage. The injected gson must be set in init before either handler
 * parses an HTTP error body.
 */
package com.ixdaro.ecommerce.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdaro.android.shared.BaseResponseNode
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.response.BaseResponse
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.RecaptchaException
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

abstract class BaseViewModel : ViewModel() {

    @Inject
    lateinit var gson: Gson

    init {
        // Fills the @Inject gson field through the app component, and both error handlers need it
        // to parse error bodies.
        App.appComponent.inject(this)
    }

    protected val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Replays its latest state to each new subscriber, so a view that subscribes late still learns
     * whether loading is on.
     */
    val loadingRelay: BehaviorRelay<LoadingViewState> = BehaviorRelay.create()
    /**
     * Delivers only to current subscribers, so a message pushed while no one is subscribed is
     * lost, not replayed.
     */
    protected val uiMessageRelay: PublishRelay<UiMessage> = PublishRelay.create()

    /**
     * SharedFlow for Co-routine flow implementation
     */
    val loadingFlow = MutableSharedFlow<LoadingViewState>()
    /**
     * Both flows are created with no replay and no buffer, so emit waits for active collectors,
     * and an emission made while none are collecting is dropped.
     */
    val loadingSharedFlow: SharedFlow<LoadingViewState> = loadingFlow.asSharedFlow()

    val uiMessageFlow = MutableSharedFlow<UiMessage>()
    val uiMessageSharedFlow: SharedFlow<UiMessage> = uiMessageFlow.asSharedFlow()
    /**
     * End of Shared Flow
     */

    override fun onCleared() {
        super.onCleared()
        // clear disposes every held subscription but, unlike dispose, leaves the container usable
        // for later additions.
        if (!disposables.isDisposed) {
            disposables.clear()
        }
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
    fun clearDisposables() {
        disposables.clear()
    }

    fun getLoadingState(): Observable<LoadingViewState> {
        // hide returns a plain Observable, so callers cannot cast it back to the relay and push
        // values into it.
        return loadingRelay.hide()
    }

    fun getUiMessages(): Observable<UiMessage> {
        return uiMessageRelay.hide()
    }

    /**
     * Maps a throwable to at most one message on uiMessageRelay; showException false silences
     * every message except InvalidToken for 401 and 403.
     */
    protected fun handleError(throwable: Throwable?, showException:Boolean = true) {
        // A default LoadingViewState has both flags false, so loading is switched off before any
        // message; a null throwable gets only this reset.
        loadingRelay.accept(LoadingViewState())
        if (throwable != null) {
            ExceptionLogger.logException(throwable)
            // Throwable types not matched by these branches are logged but produce no message.
            if (throwable is UnknownHostException) {
                if(showException)
                    uiMessageRelay.accept(SnackId(R.string.no_network))
            } else if (throwable is TimeoutException || throwable is SocketTimeoutException) {
                if(showException)
                    uiMessageRelay.accept(SnackId(R.string.request_timeout))
            } else if (throwable is HttpException) {
                val body = throwable.response()?.errorBody()
                // Auth failures emit InvalidToken whether or not showException is set.
                if (throwable.code() == 401 || throwable.code() == 403) {
                    uiMessageRelay.accept(InvalidToken("Login Again"))
                }else if (throwable.code() == 422) {
                    if(showException)
                        uiMessageRelay.accept(
                                SnackString(
                                        NetworkUtil.getErrorMessage(throwable)
                                )
                        )
                }
                else if (body != null) {
                    try {
                        val json = String(body.bytes())
                        val serializer =
                                gson.fromJson(json, BaseResponse::class.java)
                        // Tries the top-level message of BaseResponse first; if it is null or
                        // showException is false, the body is parsed again as BaseResponseNode and
                        // its nested error message is used, so a body carrying only the nested
                        // error still shows a snack.
                        if (serializer != null && serializer.message != null && showException) {
                            serializer.message?.let { uiMessageRelay.accept(SnackString(it)) }
                        } else {
                            val serializerError =
                                    gson.fromJson(json, BaseResponseNode::class.java)
                            if (serializerError?.error != null && showException) {
                                serializerError.error?.message?.let { uiMessageRelay.accept(SnackString(it)) }
                            }

                        }
                    } catch (e: IOException) {
                        ExceptionLogger.logException(e)
                        if(showException)
                            uiMessageRelay.accept(SnackId(R.string.server_error))
                    } catch (e: JsonSyntaxException) {
                        ExceptionLogger.logException(e)
                        if(showException)
                            uiMessageRelay.accept(SnackId(R.string.server_error))
                    }
                }
            }
        }
    }

    /**
     * Flow counterpart of handleError, run in viewModelScope, so it returns at once and is
     * cancelled when the view model is cleared; inside, the order stays log, loading reset, then
     * message.
     */
    fun handleErrorWithFlow(cause: Throwable?, showException: Boolean = true) {
        viewModelScope.launch {
            ExceptionLogger.logException(cause)
            loadingFlow.emit(LoadingViewState())
            when (cause) {
                is RecaptchaException -> {
                    // Unlike handleError, this handles RecaptchaException, showing its message
                    // only when it is non-null and non-empty.
                    if (cause.message != null && cause.message!!.isNotEmpty() && showException) {
                        uiMessageFlow.emit(SnackString(cause.message?:""))
                    }
                }
                is UnknownHostException -> {
                    if (showException) uiMessageFlow.emit(SnackId(R.string.no_network))
                }
                is TimeoutException, is SocketTimeoutException -> {
                    if (showException) uiMessageFlow.emit(SnackId(R.string.request_timeout))
                }
                is HttpException -> {
                    val body = cause.response()?.errorBody()
                    if (cause.code() == 401 || cause.code() == 403) {
                        uiMessageFlow.emit(InvalidToken("Login Again"))
                    } else if (cause.code() == 422) {
                        if (showException)
                            uiMessageFlow.emit(
                                SnackString(
                                    NetworkUtil.getErrorMessage(cause)
                                )
                            )
                    } else if (body != null) {
                        try {
                            val json = String(body.bytes())
                            val serializer =
                                gson.fromJson(json, BaseResponse::class.java)
                            if (serializer != null && serializer.message != null && showException) {
                                serializer.message?.let { uiMessageFlow.emit(SnackString(it)) }
                            } else {
                                val serializerError =
                                    gson.fromJson(json, BaseResponseNode::class.java)
                                if (serializerError?.error != null && showException) {
                                    serializerError.error?.message?.let { uiMessageFlow.emit(SnackString(it)) }
                                }

                            }
                        } catch (e: IOException) {
                            ExceptionLogger.logException(e)
                            if (showException)
                                uiMessageFlow.emit(SnackId(R.string.server_error))
                        } catch (e: JsonSyntaxException) {
                            ExceptionLogger.logException(e)
                            if (showException)
                                uiMessageFlow.emit(SnackId(R.string.server_error))
                        }
                    }
                }
            }
        }
    }

    /**
     * Both flags default to false, so LoadingViewState() stands for the idle state.
     */
    data class LoadingViewState(val isLoading: Boolean = false, val loadingBlocked: Boolean = false)
}
